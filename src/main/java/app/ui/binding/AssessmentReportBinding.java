/*
 * Holds typed references to the views of the activity_assessment_report layout, so callers reach
 * them without repeated lookups. Either inflate overload inflates that layout and hands the root
 * to bind. bind looks up thirty-two child views by resource id, casts each to its expected widget
 * class, and passes them with the root to the constructor. The first missing id stops the lookups
 * and throws a NullPointerException naming it, so a binding is only returned once every one of
 * those views is found. getRoot gives back the top-level LinearLayout, to be set as content or
 * attached to a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.norbevia.mxjpad.R;
import cn.norbevia.mxjpad.widget.RadarChartView;
import cn.norbevia.mxjpad.widget.ScoreCircleView;
import util.ViewLookup;

/**
 * Every view field is public and final and set once in the constructor, so callers read the views
 * directly and a binding keeps pointing at the same views for its whole life.
 */
public final class AssessmentReportBinding {
  /**
   * bind casts the view it receives to LinearLayout only after all child lookups succeed, so a
   * root of another type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout aiButtons;

  @NonNull
  public final LinearLayout aiCard;

  @NonNull
  public final ImageView aiCollapseIcon;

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
  public final ImageButton btnBack;

  @NonNull
  public final Button btnClientDetail;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnGenerateAI;

  @NonNull
  public final Button btnRegenerateAI;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final LinearLayout dimensionCard;

  @NonNull
  public final ImageView dimensionCollapseIcon;

  @NonNull
  public final LinearLayout dimensionContent;

  @NonNull
  public final LinearLayout dimensionHeader;

  @NonNull
  public final LinearLayout dimensionScoreContainer;

  @NonNull
  public final TextView encouragement;

  @NonNull
  public final LinearLayout headerCard;

  @NonNull
  public final TextView levelBadge;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final LinearLayout photosCard;

  @NonNull
  public final LinearLayout photosEmpty;

  /**
   * A RecyclerView draws nothing until a layout manager and an adapter are set on it, and this
   * binding sets neither, so the caller must do both.
   */
  @NonNull
  public final RecyclerView photosRecycler;

  /**
   * bind casts straight to this app widget class, so the layout must declare RadarChartView or a
   * subclass under this id.
   */
  @NonNull
  public final RadarChartView radarChart;

  @NonNull
  public final TextView reportDate;

  @NonNull
  public final TextView reportId;

  @NonNull
  public final FrameLayout scoreCircleContainer;

  @NonNull
  public final ScoreCircleView scoreCircleView;

  @NonNull
  public final TextView titleText;

  public AssessmentReportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aiButtons,
      @NonNull LinearLayout aiCard, @NonNull ImageView aiCollapseIcon,
      @NonNull LinearLayout aiContent, @NonNull LinearLayout aiEmpty,
      @NonNull LinearLayout aiHeader, @NonNull LinearLayout aiLoading, @NonNull TextView aiText,
      @NonNull ImageButton btnBack, @NonNull Button btnClientDetail, @NonNull Button btnDelete,
      @NonNull Button btnGenerateAI, @NonNull Button btnRegenerateAI,
      @NonNull TextView clientName, @NonNull LinearLayout dimensionCard,
      @NonNull ImageView dimensionCollapseIcon, @NonNull LinearLayout dimensionContent,
      @NonNull LinearLayout dimensionHeader, @NonNull LinearLayout dimensionScoreContainer,
      @NonNull TextView encouragement, @NonNull LinearLayout headerCard, @NonNull TextView levelBadge,
      @NonNull TextView levelText, @NonNull LinearLayout photosCard,
      @NonNull LinearLayout photosEmpty, @NonNull RecyclerView photosRecycler,
      @NonNull RadarChartView radarChart, @NonNull TextView reportDate, @NonNull TextView reportId,
      @NonNull FrameLayout scoreCircleContainer, @NonNull ScoreCircleView scoreCircleView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.aiButtons = aiButtons;
    this.aiCard = aiCard;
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
    this.dimensionCard = dimensionCard;
    this.dimensionCollapseIcon = dimensionCollapseIcon;
    this.dimensionContent = dimensionContent;
    this.dimensionHeader = dimensionHeader;
    this.dimensionScoreContainer = dimensionScoreContainer;
    this.encouragement = encouragement;
    this.headerCard = headerCard;
    this.levelBadge = levelBadge;
    this.levelText = levelText;
    this.photosCard = photosCard;
    this.photosEmpty = photosEmpty;
    this.photosRecycler = photosRecycler;
    this.radarChart = radarChart;
    this.reportDate = reportDate;
    this.reportId = reportId;
    this.scoreCircleContainer = scoreCircleContainer;
    this.scoreCircleView = scoreCircleView;
    this.titleText = titleText;
  }

  /**
   * Returns the same root that bind received, typed as LinearLayout, ready for setContentView or
   * for adding to a container.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the layout params declared on the root element and
   * attaches the view nowhere, so the caller must place it.
   */
  @NonNull
  public static AssessmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build the root's layout params for that parent's type.
   * attachToParent set to true needs a non-null parent, because that parent is then used directly.
   */
  @NonNull
  public static AssessmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is asked for. LayoutInflater.inflate with
    // attach true returns the parent, not the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_assessment_report, parent, false);
    if (attachToParent) {
      // Adding the view after inflation keeps the layout params built from the parent and places
      // the view last among the parent's children.
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a view is missing the exception is thrown with
    // the root already left inside the parent.
    return bind(root);
  }

  /**
   * Also accepts a view that was inflated elsewhere, as long as its tree has every id below; it
   * does no inflation itself.
   */
  @NonNull
  public static AssessmentReportBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the latest lookup, so after a break it names the view
    // that was not found.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw below; finishing every lookup returns from inside the block instead.
    missingId: {
      id = R.id.aiButtons;
      // A null result counts as missing. A view that has this id but a different class makes the
      // cast throw ClassCastException instead of breaking out.
      LinearLayout aiButtons = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (aiButtons == null) {
        break missingId;
      }

      // Lookups run in field-name order, and only the first failure is reported. For example, with
      // both aiCard and titleText absent, the message names aiCard, and titleText shows up only on
      // the next run once aiCard exists.
      id = R.id.aiCard;
      LinearLayout aiCard = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (aiCard == null) {
        break missingId;
      }

      id = R.id.aiCollapseIcon;
      ImageView aiCollapseIcon = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (aiCollapseIcon == null) {
        break missingId;
      }

      id = R.id.aiContent;
      LinearLayout aiContent = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (aiContent == null) {
        break missingId;
      }

      id = R.id.aiEmpty;
      LinearLayout aiEmpty = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (aiEmpty == null) {
        break missingId;
      }

      id = R.id.aiHeader;
      LinearLayout aiHeader = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (aiHeader == null) {
        break missingId;
      }

      id = R.id.aiLoading;
      LinearLayout aiLoading = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (aiLoading == null) {
        break missingId;
      }

      id = R.id.aiText;
      TextView aiText = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (aiText == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = (ImageButton) ViewLookup.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClientDetail;
      Button btnClientDetail = (Button) ViewLookup.findChildViewById(rootView, id);
      if (btnClientDetail == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = (Button) ViewLookup.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnGenerateAI;
      Button btnGenerateAI = (Button) ViewLookup.findChildViewById(rootView, id);
      if (btnGenerateAI == null) {
        break missingId;
      }

      id = R.id.btnRegenerateAI;
      Button btnRegenerateAI = (Button) ViewLookup.findChildViewById(rootView, id);
      if (btnRegenerateAI == null) {
        break missingId;
      }

      id = R.id.clientName;
      TextView clientName = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.dimensionCard;
      LinearLayout dimensionCard = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (dimensionCard == null) {
        break missingId;
      }

      id = R.id.dimensionCollapseIcon;
      ImageView dimensionCollapseIcon = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (dimensionCollapseIcon == null) {
        break missingId;
      }

      id = R.id.dimensionContent;
      LinearLayout dimensionContent = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (dimensionContent == null) {
        break missingId;
      }

      id = R.id.dimensionHeader;
      LinearLayout dimensionHeader = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (dimensionHeader == null) {
        break missingId;
      }

      id = R.id.dimensionScoreContainer;
      LinearLayout dimensionScoreContainer = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (dimensionScoreContainer == null) {
        break missingId;
      }

      id = R.id.encouragement;
      TextView encouragement = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (encouragement == null) {
        break missingId;
      }

      id = R.id.headerCard;
      LinearLayout headerCard = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.levelBadge;
      TextView levelBadge = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (levelBadge == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.photosCard;
      LinearLayout photosCard = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (photosCard == null) {
        break missingId;
      }

      id = R.id.photosEmpty;
      LinearLayout photosEmpty = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (photosEmpty == null) {
        break missingId;
      }

      id = R.id.photosRecycler;
      // The cast needs the androidx RecyclerView class, or a subclass, declared under this id in
      // the layout.
      RecyclerView photosRecycler = (RecyclerView) ViewLookup.findChildViewById(rootView, id);
      if (photosRecycler == null) {
        break missingId;
      }

      id = R.id.radarChart;
      RadarChartView radarChart = (RadarChartView) ViewLookup.findChildViewById(rootView, id);
      if (radarChart == null) {
        break missingId;
      }

      id = R.id.reportDate;
      TextView reportDate = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (reportDate == null) {
        break missingId;
      }

      id = R.id.reportId;
      TextView reportId = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (reportId == null) {
        break missingId;
      }

      id = R.id.scoreCircleContainer;
      FrameLayout scoreCircleContainer = (FrameLayout) ViewLookup.findChildViewById(rootView, id);
      if (scoreCircleContainer == null) {
        break missingId;
      }

      id = R.id.scoreCircleView;
      // Like radarChart, this is cast to an app widget class, so a plain View under this id throws
      // ClassCastException.
      ScoreCircleView scoreCircleView = (ScoreCircleView) ViewLookup.findChildViewById(rootView, id);
      if (scoreCircleView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all thirty-two lookups have succeeded.
      return new AssessmentReportBinding((LinearLayout) rootView, aiButtons, aiCard, aiCollapseIcon,
          aiContent, aiEmpty, aiHeader, aiLoading, aiText, btnBack, btnClientDetail, btnDelete,
          btnGenerateAI, btnRegenerateAI, clientName, dimensionCard, dimensionCollapseIcon,
          dimensionContent, dimensionHeader, dimensionScoreContainer, encouragement, headerCard,
          levelBadge, levelText, photosCard, photosEmpty, photosRecycler, radarChart, reportDate,
          reportId, scoreCircleContainer, scoreCircleView, titleText);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message ends in something like id/aiCard. It throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a binding with a missing
    // reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
