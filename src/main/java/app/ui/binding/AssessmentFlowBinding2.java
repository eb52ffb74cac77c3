/*
 * Inflates the fragment_assessment_flow layout and keeps typed references to its root LinearLayout
 * and nine child views, so callers reach them as fields instead of repeating lookups. Callers
 * either use inflate, which builds the view tree and hands it to bind, or call bind directly on a
 * tree they already have. bind looks up each child in a fixed order and builds the object only
 * when every lookup succeeds. The first missing view ends the search and raises an exception
 * naming its ID. All fields are final and set once by the constructor, so an instance never
 * changes which views it points to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.norbevia.mxjpad.R;
import util.ViewFinder;

public final class AssessmentFlowBinding2 {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot and getRootView both return this
   * object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrev;

  @NonNull
  public final TextView clientNameText;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final LinearLayout sidebarContainer;

  @NonNull
  public final LinearLayout stepContainer;

  /**
   * Stores the given views as they are, with no lookups or null checks; bind is the path that
   * checks each view before calling this.
   */
  public AssessmentFlowBinding2(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnNext, @NonNull Button btnPrev, @NonNull TextView clientNameText,
      @NonNull LinearLayout contentContainer, @NonNull ScrollView contentScroll,
      @NonNull ProgressBar loadingBar, @NonNull LinearLayout sidebarContainer,
      @NonNull LinearLayout stepContainer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.clientNameText = clientNameText;
    this.contentContainer = contentContainer;
    this.contentScroll = contentScroll;
    this.loadingBar = loadingBar;
    this.sidebarContainer = sidebarContainer;
    this.stepContainer = stepContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static AssessmentFlowBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentFlowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the attach is done by hand below, so here the
    // parent only supplies layout params; a null parent supplies none.
    View root = inflater.inflate(R.layout.fragment_assessment_flow, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentFlowBinding2 bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.btn_back;
      // A null result means no view with this ID was found under rootView; the break skips every
      // later lookup and the constructor.
      ImageView btnBack = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = (Button) ViewFinder.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      Button btnPrev = (Button) ViewFinder.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.clientNameText;
      TextView clientNameText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (clientNameText == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.contentScroll;
      ScrollView contentScroll = (ScrollView) ViewFinder.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.sidebarContainer;
      LinearLayout sidebarContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (sidebarContainer == null) {
        break missingId;
      }

      id = R.id.stepContainer;
      LinearLayout stepContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (stepContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new AssessmentFlowBinding2((LinearLayout) rootView, btnBack, btnNext, btnPrev,
          clientNameText, contentContainer, contentScroll, loadingBar, sidebarContainer,
          stepContainer);
    }
    // Example: if btn_back and btnNext are found but btnPrev is not, id still equals R.id.btnPrev
    // here, so the message ends with that resource's full name.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
