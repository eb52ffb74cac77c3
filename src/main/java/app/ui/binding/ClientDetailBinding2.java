/*
 * Gives typed references to the views of the fragment_client_detail layout. Every child and the
 * root are LinearLayouts. inflate builds the layout and optionally attaches it to a parent, then
 * bind looks up each id in turn and builds the instance, or throws with the name of the first id
 * that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.norbevia.mxjpad.R;
import views.ViewLookup;

/**
 * Immutable holder: fields are final and set only in the constructor.
 */
public final class ClientDetailBinding2 {
  @NonNull
  public final LinearLayout btnAi;

  @NonNull
  public final LinearLayout btnAssessment;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final LinearLayout btnHealthcheck;

  @NonNull
  public final LinearLayout btnService;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final LinearLayout profileContainer;

  @NonNull
  public final LinearLayout sectionsContainer;

  /**
   * Cast to LinearLayout in bind, so the layout's root element must be a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * All ten parameters share one type, so any change to the order here or in bind compiles
   * silently and misassigns views.
   */
  public ClientDetailBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout btnAi,
      @NonNull LinearLayout btnAssessment, @NonNull LinearLayout btnBack,
      @NonNull LinearLayout btnEdit, @NonNull LinearLayout btnHealthcheck,
      @NonNull LinearLayout btnService, @NonNull LinearLayout footerContainer,
      @NonNull LinearLayout profileContainer, @NonNull LinearLayout sectionsContainer) {
    this.rootView = rootView;
    this.btnAi = btnAi;
    this.btnAssessment = btnAssessment;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.btnHealthcheck = btnHealthcheck;
    this.btnService = btnService;
    this.footerContainer = footerContainer;
    this.profileContainer = profileContainer;
    this.sectionsContainer = sectionsContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootAsView() {
    return getRoot();
  }

  @NonNull
  public static ClientDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; otherwise addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ClientDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent, so bind searches and
    // casts the right view.
    View root = inflater.inflate(R.layout.fragment_client_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view of the wrong type under any id makes its cast throw ClassCastException before the null
   * check runs.
   */
  @NonNull
  public static ClientDetailBinding2 bind(@NonNull View rootView) {
    int id;
    // Any break jumps straight to the error path, so the return below runs only when all nine
    // lookups succeeded.
    missingId: {
      id = R.id.btn_ai;
      LinearLayout btnAi = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (btnAi == null) {
        break missingId;
      }

      id = R.id.btn_assessment;
      LinearLayout btnAssessment = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (btnAssessment == null) {
        break missingId;
      }

      // btn_back is the same id constant used by the other bindings; here it must be a
      // LinearLayout in fragment_client_detail.
      id = R.id.btn_back;
      LinearLayout btnBack = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      LinearLayout btnEdit = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_healthcheck;
      LinearLayout btnHealthcheck = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (btnHealthcheck == null) {
        break missingId;
      }

      id = R.id.btn_service;
      LinearLayout btnService = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (btnService == null) {
        break missingId;
      }

      id = R.id.footer_container;
      LinearLayout footerContainer = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.profile_container;
      LinearLayout profileContainer = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.sections_container;
      LinearLayout sectionsContainer = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (sectionsContainer == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found.
      return new ClientDetailBinding2((LinearLayout) rootView, btnAi, btnAssessment, btnBack,
          btnEdit, btnHealthcheck, btnService, footerContainer, profileContainer, sectionsContainer);
    }
    // id still holds the value from the failed step, so the message names exactly that view, for
    // example one ending in id/btn_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
