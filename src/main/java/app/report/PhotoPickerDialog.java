/*
 * Shows a client's photos in a four-column grid inside a dialog, keeps the user's working
 * selection and shows the selected count on the confirm button against a limit of two. The view is
 * inflated in x, which sets binding; G fills the titles, the empty texts, the grid and the button
 * listeners; y clears binding again. The working selection lives in selected, which is copied from
 * the caller's set each time G runs. onPhotoSelected is stored next to it.
 */
package app.report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.u0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseDialogFragment;
import app.ui.binding.AssociateLibraryDialogBinding;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Dialog for picking at most two photos of one category from the client's photos.
 */
public final class PhotoPickerDialog extends BaseDialogFragment {

   public AssociateLibraryDialogBinding binding;
   public final d5.l_2 onPhotoSelected;
   public final List availablePhotos;
   public final String title;
   public final PhotoAdapter adapter;
   public final LinkedHashSet selected;
   public final Set selectedPhotos;

   /**
    * title and availablePhotos are passed to h4.a_2.s. selectedPhotos is stored as given and is
    * read only later, in G.
    */
   public PhotoPickerDialog(String title, List availablePhotos, Set selectedPhotos, d5.l_2 onPhotoSelected) {
      super();
      h4.a_2.s(title, "title");
      h4.a_2.s(availablePhotos, "availablePhotos");
      this.title = title;
      this.availablePhotos = availablePhotos;
      this.selectedPhotos = selectedPhotos;
      this.onPhotoSelected = onPhotoSelected;
      this.selected = new LinkedHashSet<>();
      // The adapter is created once per dialog, with this dialog and 0, so it stays in its field
      // across view re-creation while binding does not.
      this.adapter = new PhotoAdapter(this, 0);
   }

   /**
    * Every binding access here needs x to have run and y not yet, because binding is only set in x
    * and cleared in y.
    */
   @Override
   public final void G(View view) {
      h4.a_2.s(view, "view");
      AssociateLibraryDialogBinding associateLibraryDialogBinding = this.binding;
      h4.a_2.p(associateLibraryDialogBinding);
      associateLibraryDialogBinding.titleText.setText(title);
      AssociateLibraryDialogBinding associateLibraryDialogBinding2 = this.binding;
      h4.a_2.p(associateLibraryDialogBinding2);
      associateLibraryDialogBinding2.subtitleText.setVisibility(View.VISIBLE);
      AssociateLibraryDialogBinding associateLibraryDialogBinding3 = this.binding;
      h4.a_2.p(associateLibraryDialogBinding3);
      associateLibraryDialogBinding3.subtitleText.setText("每类最多 2 张");
      AssociateLibraryDialogBinding associateLibraryDialogBinding4 = this.binding;
      h4.a_2.p(associateLibraryDialogBinding4);
      // The empty view's children at positions 1 and 2 get their texts only if they are TextViews,
      // so a layout with other views there is left as it is.
      View childAt = associateLibraryDialogBinding4.emptyView.getChildAt(1);
      TextView textView = null;
      TextView textView2 = childAt instanceof TextView ? (TextView) childAt : null;
      if (textView2 != null) {
         textView2.setText("没有可选照片");
      }
      AssociateLibraryDialogBinding associateLibraryDialogBinding5 = this.binding;
      h4.a_2.p(associateLibraryDialogBinding5);
      View childAt2 = associateLibraryDialogBinding5.emptyView.getChildAt(2);
      if (childAt2 instanceof TextView) {
         textView = (TextView) childAt2;
      }
      if (textView != null) {
         textView.setText("该客户暂无影像记录");
      }
      // Clearing first makes each run of G start from the caller's set rather than from picks left
      // over from an earlier view. LinkedHashSet keeps the order in which photos were added.
      Set selected = this.selected;
      selected.clear();
      selected.addAll(this.selectedPhotos);
      AssociateLibraryDialogBinding associateLibraryDialogBinding6 = this.binding;
      h4.a_2.p(associateLibraryDialogBinding6);
      RecyclerView recyclerView = associateLibraryDialogBinding6.photoList;
      L();
      recyclerView.setLayoutManager(new GridLayoutManager(L(), 4));
      AssociateLibraryDialogBinding associateLibraryDialogBinding7 = this.binding;
      h4.a_2.p(associateLibraryDialogBinding7);
      associateLibraryDialogBinding7.photoList.setAdapter(this.adapter);
      AssociateLibraryDialogBinding associateLibraryDialogBinding8 = this.binding;
      h4.a_2.p(associateLibraryDialogBinding8);
      associateLibraryDialogBinding8.btnClose.setOnClickListener(new ConfigFragment(this, 0));
      AssociateLibraryDialogBinding associateLibraryDialogBinding9 = this.binding;
      h4.a_2.p(associateLibraryDialogBinding9);
      associateLibraryDialogBinding9.btnAssociate.setVisibility(View.VISIBLE);
      // Sets the button text from the copied selection; for example, two selected photos give "确定
      // 2/2 张".
      updateConfirmText();
      AssociateLibraryDialogBinding associateLibraryDialogBinding10 = this.binding;
      h4.a_2.p(associateLibraryDialogBinding10);
      associateLibraryDialogBinding10.btnAssociate.setOnClickListener(new ConfigFragment(this, 1));
      // An empty photo list shows only the empty view; otherwise only the grid shows. 0 and 8 are
      // View.VISIBLE and View.GONE.
      boolean isEmpty = this.availablePhotos.isEmpty();
      AssociateLibraryDialogBinding associateLibraryDialogBinding11 = this.binding;
      h4.a_2.p(associateLibraryDialogBinding11);
      associateLibraryDialogBinding11.emptyView.setVisibility(isEmpty ? 0 : 8);
      AssociateLibraryDialogBinding associateLibraryDialogBinding12 = this.binding;
      h4.a_2.p(associateLibraryDialogBinding12);
      associateLibraryDialogBinding12.photoList.setVisibility(isEmpty ? 8 : 0);
   }

   @Override
   public final void E() {
      super.E();
      u0_2.y(this, 640);
   }

   /**
    * Reads binding, so it may only run while the view exists. G calls it once selected has been
    * filled.
    */
   public final void updateConfirmText() {
      AssociateLibraryDialogBinding associateLibraryDialogBinding = this.binding;
      h4.a_2.p(associateLibraryDialogBinding);
      associateLibraryDialogBinding.btnAssociate.setText("确定 " + this.selected.size() + "/2 张");
   }

   @Override
   public final View x(LayoutInflater inflater, ViewGroup container) {
      h4.a_2.s(inflater, "inflater");
      this.binding = AssociateLibraryDialogBinding.inflate(inflater, container, false);
      AssociateLibraryDialogBinding associateLibraryDialogBinding = this.binding;
      h4.a_2.p(associateLibraryDialogBinding);
      LinearLayout root = associateLibraryDialogBinding.getRoot();
      h4.a_2.r(root, "getRoot(...)");
      return root;
   }

   @Override
   public final void y() {
      super.y();
      // After y, no view from the old hierarchy is reached through this field, while the adapter
      // and the selection stay on the dialog object.
      this.binding = null;
   }

}
