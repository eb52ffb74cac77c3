/*
 * Gives typed access to the health check creation form: a FrameLayout root plus twenty-five child
 * views, held in final fields. These cover the text inputs, the client and period selectors, three
 * photo buttons with their preview rows and count labels, the score area with a radar chart, and a
 * loading overlay. inflate creates the fragment_health_check_create hierarchy and hands it to
 * bind. bind looks up each child by ID in alphabetical order of the ID names and constructs the
 * binding only when every lookup returns a view. If one does not, it throws a NullPointerException
 * naming the first missing ID, and no partial binding is ever returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.norbevia.mxjpad.R;
import cn.norbevia.mxjpad.widget.RadarChartView;
import util.ViewUtils;

public final class FragmentHealthCheckCreateBinding {
  /**
   * The layout's top-level view. Here the root is a FrameLayout, and it is exposed under the field
   * name rootView rather than root.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnLoadAssessment;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView cervixCountText;

  @NonNull
  public final LinearLayout cervixPreview;

  @NonNull
  public final EditText chiefComplaintInput;

  @NonNull
  public final LinearLayout clientBtn;

  @NonNull
  public final TextView clientInfoText;

  @NonNull
  public final TextView clientNameText;

  @NonNull
  public final TextView innerCountText;

  @NonNull
  public final LinearLayout innerPreview;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final LinearLayout periodBtn;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final LinearLayout photoCervixBtn;

  @NonNull
  public final LinearLayout photoInnerBtn;

  @NonNull
  public final LinearLayout photoVulvarBtn;

  @NonNull
  public final RadarChartView radarChart;

  @NonNull
  public final LinearLayout scoresContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalScoreText;

  @NonNull
  public final EditText treatmentInfoInput;

  @NonNull
  public final EditText treatmentPlanInput;

  @NonNull
  public final TextView vulvarCountText;

  @NonNull
  public final LinearLayout vulvarPreview;

  /**
   * Copies twenty-six arguments into their fields with no checks. Most parameters are TextView or
   * LinearLayout, so the compiler cannot catch two swapped arguments such as cervixCountText and
   * innerCountText; the order must match the one bind uses, which follows the ID names
   * alphabetically.
   */
  public FragmentHealthCheckCreateBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnBack, @NonNull TextView btnLoadAssessment, @NonNull TextView btnSave,
      @NonNull TextView cervixCountText, @NonNull LinearLayout cervixPreview,
      @NonNull EditText chiefComplaintInput, @NonNull LinearLayout clientBtn,
      @NonNull TextView clientInfoText, @NonNull TextView clientNameText,
      @NonNull TextView innerCountText, @NonNull LinearLayout innerPreview,
      @NonNull FrameLayout loadingOverlay, @NonNull LinearLayout periodBtn,
      @NonNull TextView periodText, @NonNull LinearLayout photoCervixBtn,
      @NonNull LinearLayout photoInnerBtn, @NonNull LinearLayout photoVulvarBtn,
      @NonNull RadarChartView radarChart, @NonNull LinearLayout scoresContainer,
      @NonNull TextView titleText, @NonNull TextView totalScoreText,
      @NonNull EditText treatmentInfoInput, @NonNull EditText treatmentPlanInput,
      @NonNull TextView vulvarCountText, @NonNull LinearLayout vulvarPreview) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLoadAssessment = btnLoadAssessment;
    this.btnSave = btnSave;
    this.cervixCountText = cervixCountText;
    this.cervixPreview = cervixPreview;
    this.chiefComplaintInput = chiefComplaintInput;
    this.clientBtn = clientBtn;
    this.clientInfoText = clientInfoText;
    this.clientNameText = clientNameText;
    this.innerCountText = innerCountText;
    this.innerPreview = innerPreview;
    this.loadingOverlay = loadingOverlay;
    this.periodBtn = periodBtn;
    this.periodText = periodText;
    this.photoCervixBtn = photoCervixBtn;
    this.photoInnerBtn = photoInnerBtn;
    this.photoVulvarBtn = photoVulvarBtn;
    this.radarChart = radarChart;
    this.scoresContainer = scoresContainer;
    this.titleText = titleText;
    this.totalScoreText = totalScoreText;
    this.treatmentInfoInput = treatmentInfoInput;
    this.treatmentPlanInput = treatmentPlanInput;
    this.vulvarCountText = vulvarCountText;
    this.vulvarPreview = vulvarPreview;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static FragmentHealthCheckCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthCheckCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only shapes the root's layout
    // params. This also keeps the return value the inflated root rather than the parent, which
    // bind relies on.
    View root = inflater.inflate(R.layout.fragment_health_check_create, parent, false);
    // addView is called on parent directly, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthCheckCreateBinding bind(@NonNull View rootView) {
    int id;
    // Before every lookup, the ID goes into id, so any break leaves id holding the view that
    // failed. With twenty-five sequential checks, a layout that lacks only period_text stops after
    // period_btn is found, and the photo buttons and later views are never searched.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = (TextView) ViewUtils.findChildById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_load_assessment;
      TextView btnLoadAssessment = (TextView) ViewUtils.findChildById(rootView, id);
      if (btnLoadAssessment == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = (TextView) ViewUtils.findChildById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cervix_count_text;
      TextView cervixCountText = (TextView) ViewUtils.findChildById(rootView, id);
      if (cervixCountText == null) {
        break missingId;
      }

      id = R.id.cervix_preview;
      LinearLayout cervixPreview = (LinearLayout) ViewUtils.findChildById(rootView, id);
      if (cervixPreview == null) {
        break missingId;
      }

      id = R.id.chief_complaint_input;
      EditText chiefComplaintInput = (EditText) ViewUtils.findChildById(rootView, id);
      if (chiefComplaintInput == null) {
        break missingId;
      }

      id = R.id.client_btn;
      LinearLayout clientBtn = (LinearLayout) ViewUtils.findChildById(rootView, id);
      if (clientBtn == null) {
        break missingId;
      }

      id = R.id.client_info_text;
      TextView clientInfoText = (TextView) ViewUtils.findChildById(rootView, id);
      if (clientInfoText == null) {
        break missingId;
      }

      id = R.id.client_name_text;
      TextView clientNameText = (TextView) ViewUtils.findChildById(rootView, id);
      if (clientNameText == null) {
        break missingId;
      }

      id = R.id.inner_count_text;
      TextView innerCountText = (TextView) ViewUtils.findChildById(rootView, id);
      if (innerCountText == null) {
        break missingId;
      }

      id = R.id.inner_preview;
      LinearLayout innerPreview = (LinearLayout) ViewUtils.findChildById(rootView, id);
      if (innerPreview == null) {
        break missingId;
      }

      // The overlay is typed as a FrameLayout, so a view of another type under this ID fails with
      // ClassCastException rather than reaching the null check.
      id = R.id.loading_overlay;
      FrameLayout loadingOverlay = (FrameLayout) ViewUtils.findChildById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.period_btn;
      LinearLayout periodBtn = (LinearLayout) ViewUtils.findChildById(rootView, id);
      if (periodBtn == null) {
        break missingId;
      }

      id = R.id.period_text;
      TextView periodText = (TextView) ViewUtils.findChildById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.photo_cervix_btn;
      LinearLayout photoCervixBtn = (LinearLayout) ViewUtils.findChildById(rootView, id);
      if (photoCervixBtn == null) {
        break missingId;
      }

      id = R.id.photo_inner_btn;
      LinearLayout photoInnerBtn = (LinearLayout) ViewUtils.findChildById(rootView, id);
      if (photoInnerBtn == null) {
        break missingId;
      }

      id = R.id.photo_vulvar_btn;
      LinearLayout photoVulvarBtn = (LinearLayout) ViewUtils.findChildById(rootView, id);
      if (photoVulvarBtn == null) {
        break missingId;
      }

      // The cast requires the layout to declare RadarChartView itself, or a subclass, under this
      // ID; any other view class there throws ClassCastException.
      id = R.id.radar_chart;
      RadarChartView radarChart = (RadarChartView) ViewUtils.findChildById(rootView, id);
      if (radarChart == null) {
        break missingId;
      }

      id = R.id.scores_container;
      LinearLayout scoresContainer = (LinearLayout) ViewUtils.findChildById(rootView, id);
      if (scoresContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewUtils.findChildById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.total_score_text;
      TextView totalScoreText = (TextView) ViewUtils.findChildById(rootView, id);
      if (totalScoreText == null) {
        break missingId;
      }

      id = R.id.treatment_info_input;
      EditText treatmentInfoInput = (EditText) ViewUtils.findChildById(rootView, id);
      if (treatmentInfoInput == null) {
        break missingId;
      }

      id = R.id.treatment_plan_input;
      EditText treatmentPlanInput = (EditText) ViewUtils.findChildById(rootView, id);
      if (treatmentPlanInput == null) {
        break missingId;
      }

      id = R.id.vulvar_count_text;
      TextView vulvarCountText = (TextView) ViewUtils.findChildById(rootView, id);
      if (vulvarCountText == null) {
        break missingId;
      }

      id = R.id.vulvar_preview;
      LinearLayout vulvarPreview = (LinearLayout) ViewUtils.findChildById(rootView, id);
      if (vulvarPreview == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed. The root must be a FrameLayout for
      // this cast, and the arguments follow the lookup order exactly.
      return new FragmentHealthCheckCreateBinding((FrameLayout) rootView, btnBack, btnLoadAssessment,
          btnSave, cervixCountText, cervixPreview, chiefComplaintInput, clientBtn, clientInfoText,
          clientNameText, innerCountText, innerPreview, loadingOverlay, periodBtn, periodText,
          photoCervixBtn, photoInnerBtn, photoVulvarBtn, radarChart, scoresContainer, titleText,
          totalScoreText, treatmentInfoInput, treatmentPlanInput, vulvarCountText, vulvarPreview);
    }
    // Converts the failing numeric ID into its package:type/entry resource name, so the error
    // names the view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
