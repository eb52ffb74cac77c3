/*
 * Binds the activity_client_detail layout: it inflates the layout, finds five child views under
 * the root and keeps them with the root as final fields. bind checks the views in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. inflate returns that same
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.norbevia.mxjpad.R;
import util.ViewLookup;

public final class ClientDetailBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * btnBack, btnDelete and btnEdit are typed as TextView, so the layout may declare any TextView
   * subclass for them, Button included.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  /**
   * Typed as FrameLayout, so this container must be a FrameLayout or a subclass in the layout.
   */
  @NonNull
  public final FrameLayout detailContainer;

  @NonNull
  public final TextView titleText;

  public ClientDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnDelete, @NonNull TextView btnEdit, @NonNull FrameLayout detailContainer,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.detailContainer = detailContainer;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so the view returned and bound is the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_client_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids in this layout use snake_case names; each one maps to the camelCase field it fills.
      id = R.id.btn_back;
      TextView btnBack = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.detail_container;
      FrameLayout detailContainer = (FrameLayout) ViewLookup.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes after the five lookups, so a wrong root type is
      // reported only once every child has been found.
      return new ClientDetailBinding((LinearLayout) rootView, btnBack, btnDelete, btnEdit,
          detailContainer, titleText);
    }
    // Reports the id of the check that failed last, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
