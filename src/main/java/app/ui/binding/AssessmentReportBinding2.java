/*
 * Holds typed references to the views of the fragment_assessment_report layout, so callers can
 * reach each one without doing their own lookups. Either inflate overload builds the layout and
 * hands its root to bind. bind looks up every required child by id in a fixed order. It either
 * returns a fully populated instance or throws, naming the first id it could not find. The
 * constructor only stores what it is given, and instances keep no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import cn.norbevia.mxjpad.R;
import cn.norbevia.mxjpad.widget.ScoreCircleView;
import views.ViewLookup;

/**
 * The class and all its fields are final, so an instance can never be repointed at other views; a
 * newly inflated tree needs a new binding from bind or inflate.
 */
public final class AssessmentReportBinding2 {
  @NonNull
  public final TextView aiCollapseIcon;

  @NonNull
  public final LinearLayout aiContent;

  @NonNull
  public final LinearLayout aiEmpty;

  @NonNull
  public final LinearLayout aiHeader;

  @NonNull
  public final LinearLayout aiLoading;

  @NonNull
  public final TextView aiText;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final LinearLayout btnClientDetail;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final TextView btnGenerateAI;

  @NonNull
  public final TextView btnRegenerateAI;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TextView dimensionCollapseIcon;

  @NonNull
  public final LinearLayout dimensionContent;

  @NonNull
  public final LinearLayout dimensionHeader;

  @NonNull
  public final LinearLayout dimensionScoreContainer;

  @NonNull
  public final TextView encouragement;

  @NonNull
  public final TextView levelBadge;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final LinearLayout photosEmpty;

  @NonNull
  public final RecyclerView photosRecycler;

  @NonNull
  public final TextView reportDate;

  @NonNull
  public final TextView reportId;

  @NonNull
  public final ScoreCircleView scoreCircleView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The outermost view of the layout, which is the same object passed to bind, cast to
   * LinearLayout; every other field was looked up from it by id.
   */
  @NonNull
  public final LinearLayout rootView;

  public AssessmentReportBinding2(@NonNull LinearLayout rootView, @NonNull TextView aiCollapseIcon,
      @NonNull LinearLayout aiContent, @NonNull LinearLayout aiEmpty,
      @NonNull LinearLayout aiHeader, @NonNull LinearLayout aiLoading, @NonNull TextView aiText,
      @NonNull LinearLayout btnBack, @NonNull LinearLayout btnClientDetail,
      @NonNull LinearLayout btnDelete, @NonNull TextView btnGenerateAI,
      @NonNull TextView btnRegenerateAI, @NonNull TextView clientName,
      @NonNull NestedScrollView contentScroll, @NonNull TextView dimensionCollapseIcon,
      @NonNull LinearLayout dimensionContent, @NonNull LinearLayout dimensionHeader,
      @NonNull LinearLayout dimensionScoreContainer, @NonNull TextView encouragement,
      @NonNull TextView levelBadge, @NonNull TextView levelText,
      @NonNull LinearLayout loadingContainer, @NonNull LinearLayout photosEmpty,
      @NonNull RecyclerView photosRecycler, @NonNull TextView reportDate,
      @NonNull TextView reportId, @NonNull ScoreCircleView scoreCircleView,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.aiCollapseIcon = aiCollapseIcon;
    this.aiContent = aiContent;
    this.aiEmpty = aiEmpty;
    this.aiHeader = aiHeader;
    this.aiLoading = aiLoading;
    this.aiText = aiText;
    this.btnBack = btnBack;
    this.btnClientDetail = btnClientDetail;
    this.btnDelete = btnDelete;
    this.btnGenerateAI = btnGenerateAI;
    this.btnRegenerateAI = btnRegenerateAI;
    this.clientName = clientName;
    this.contentScroll = contentScroll;
    this.dimensionCollapseIcon = dimensionCollapseIcon;
    this.dimensionContent = dimensionContent;
    this.dimensionHeader = dimensionHeader;
    this.dimensionScoreContainer = dimensionScoreContainer;
    this.encouragement = encouragement;
    this.levelBadge = levelBadge;
    this.levelText = levelText;
    this.loadingContainer = loadingContainer;
    this.photosEmpty = photosEmpty;
    this.photosRecycler = photosRecycler;
    this.reportDate = reportDate;
    this.reportId = reportId;
    this.scoreCircleView = scoreCircleView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Returns the root typed as LinearLayout, so callers can use LinearLayout methods on it without
   * a cast.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, widened to View for code that needs only a plain view.
   */
  @NonNull
  public View getRootAsView() {
    return getRoot();
  }

  /**
   * With no parent, the inflater has no container to create layout parameters from, so layout
   * attributes on the root element are not applied and the caller must place getRoot() into a
   * hierarchy itself.
   */
  @NonNull
  public static AssessmentReportBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws a
   * NullPointerException. When it is false, parent may be null and serves only to give the
   * inflater a container for building the root's layout parameters.
   */
  @NonNull
  public static AssessmentReportBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater returns the inflated layout root itself; with
    // true it would return parent instead, and bind would cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_assessment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step, so a missing id throws only after root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Each cast throws ClassCastException if the layout gives an id a different view type than the
   * one listed here; that includes the root, which must be a LinearLayout.
   */
  @NonNull
  public static AssessmentReportBinding2 bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id whose view came back
    // null; the error path below reads it.
    int id;
    // Labeled block used as an early exit: any break jumps past the return to the throw, so
    // reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.aiCollapseIcon;
      // The lookup order decides which id is reported when several are missing: if aiContent and
      // titleText are both absent, the chain breaks at aiContent and titleText is never checked.
      TextView aiCollapseIcon = (TextView) ViewLookup.findChildView(rootView, id);
      if (aiCollapseIcon == null) {
        break missingId;
      }

      id = R.id.aiContent;
      LinearLayout aiContent = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (aiContent == null) {
        break missingId;
      }

      id = R.id.aiEmpty;
      LinearLayout aiEmpty = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (aiEmpty == null) {
        break missingId;
      }

      id = R.id.aiHeader;
      LinearLayout aiHeader = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (aiHeader == null) {
        break missingId;
      }

      id = R.id.aiLoading;
      LinearLayout aiLoading = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (aiLoading == null) {
        break missingId;
      }

      id = R.id.aiText;
      TextView aiText = (TextView) ViewLookup.findChildView(rootView, id);
      if (aiText == null) {
        break missingId;
      }

      // CaptureBinding casts the same R.id.btn_back constant to ImageView; an id carries no view
      // type, so this cast depends on fragment_assessment_report declaring a LinearLayout for it.
      id = R.id.btn_back;
      LinearLayout btnBack = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_client_detail;
      LinearLayout btnClientDetail = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (btnClientDetail == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      LinearLayout btnDelete = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnGenerateAI;
      TextView btnGenerateAI = (TextView) ViewLookup.findChildView(rootView, id);
      if (btnGenerateAI == null) {
        break missingId;
      }

      id = R.id.btnRegenerateAI;
      TextView btnRegenerateAI = (TextView) ViewLookup.findChildView(rootView, id);
      if (btnRegenerateAI == null) {
        break missingId;
      }

      id = R.id.clientName;
      TextView clientName = (TextView) ViewLookup.findChildView(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.contentScroll;
      NestedScrollView contentScroll = (NestedScrollView) ViewLookup.findChildView(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.dimensionCollapseIcon;
      TextView dimensionCollapseIcon = (TextView) ViewLookup.findChildView(rootView, id);
      if (dimensionCollapseIcon == null) {
        break missingId;
      }

      id = R.id.dimensionContent;
      LinearLayout dimensionContent = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (dimensionContent == null) {
        break missingId;
      }

      id = R.id.dimensionHeader;
      LinearLayout dimensionHeader = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (dimensionHeader == null) {
        break missingId;
      }

      id = R.id.dimensionScoreContainer;
      LinearLayout dimensionScoreContainer = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (dimensionScoreContainer == null) {
        break missingId;
      }

      id = R.id.encouragement;
      TextView encouragement = (TextView) ViewLookup.findChildView(rootView, id);
      if (encouragement == null) {
        break missingId;
      }

      id = R.id.levelBadge;
      TextView levelBadge = (TextView) ViewLookup.findChildView(rootView, id);
      if (levelBadge == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = (TextView) ViewLookup.findChildView(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      LinearLayout loadingContainer = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.photosEmpty;
      LinearLayout photosEmpty = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (photosEmpty == null) {
        break missingId;
      }

      id = R.id.photosRecycler;
      RecyclerView photosRecycler = (RecyclerView) ViewLookup.findChildView(rootView, id);
      if (photosRecycler == null) {
        break missingId;
      }

      id = R.id.reportDate;
      TextView reportDate = (TextView) ViewLookup.findChildView(rootView, id);
      if (reportDate == null) {
        break missingId;
      }

      id = R.id.reportId;
      TextView reportId = (TextView) ViewLookup.findChildView(rootView, id);
      if (reportId == null) {
        break missingId;
      }

      id = R.id.scoreCircleView;
      // Succeeds only if the layout uses ScoreCircleView, or a subclass of it, for this id.
      ScoreCircleView scoreCircleView = (ScoreCircleView) ViewLookup.findChildView(rootView, id);
      if (scoreCircleView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = (TextView) ViewLookup.findChildView(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewLookup.findChildView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast here, after all the children, so a root of the wrong type fails with
      // ClassCastException only once every child has been found.
      return new AssessmentReportBinding2((LinearLayout) rootView, aiCollapseIcon, aiContent,
          aiEmpty, aiHeader, aiLoading, aiText, btnBack, btnClientDetail, btnDelete, btnGenerateAI,
          btnRegenerateAI, clientName, contentScroll, dimensionCollapseIcon, dimensionContent,
          dimensionHeader, dimensionScoreContainer, encouragement, levelBadge, levelText,
          loadingContainer, photosEmpty, photosRecycler, reportDate, reportId, scoreCircleView,
          subtitleText, titleText);
    }
    // getResourceName returns the full package:type/entry name, so a missing aiText yields a
    // message ending in id/aiText rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers of bind or either inflate overload never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
