/*
 * Shows a list of photos in a four-column grid, lets the user pick some, and passes the picks to a
 * callback. The view binding exists only between onCreateView and onDestroyView. onViewCreated
 * fills the title, empty-state text and buttons, resets the selection, and shows either the grid
 * or the empty view. selectedPhotos holds the current picks, updateConfirmButton writes their
 * count into the confirm button, and PhotoPickerClickListener reads the set on confirm.
 */
package app.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.report.PhotoAdapter;
import app.ui.binding.AssociateLibraryDialogBinding;
import fragments.BaseDialogFragment;
import functions.UnaryFunction;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class PhotoPickerFragment extends BaseDialogFragment {
    /**
     * Null outside the view lifecycle. Every access goes through checkNotNull, so touching it at
     * those times throws.
     */
    public AssociateLibraryDialogBinding binding;
    public final List photos;
    /**
     * Copied into selectedPhotos each time the view is created. The constructor sets it to an
     * empty set, so each opening starts with nothing picked.
     */
    public final Set initialSelection;
    public final UnaryFunction listener;
    /**
     * Insertion-ordered, so the list given to the listener follows the order in which photos were
     * picked.
     */
    public final LinkedHashSet selectedPhotos;
    public final PhotoAdapter photoAdapter;

    public PhotoPickerFragment(List photos, ClientSelectHandler listener) {
        super();
        this.photos = photos;
        initialSelection = kotlin.collections.EmptySet.INSTANCE;
        this.listener = listener;
        selectedPhotos = new LinkedHashSet<>();
        // Created once with the fragment and reattached to each new RecyclerView in onViewCreated.
        photoAdapter = new PhotoAdapter(this, 3);
    }

    @Override
    public final void onStart() {
        super.onStart();
        androidx.lifecycle.u0_2.y(this, 640);
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        AssociateLibraryDialogBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        current.titleText.setText("\u9009\u62e9\u7167\u7247");
        current = this.binding;
        Intrinsics.checkNotNull(current);
        View subtitleText = current.subtitleText;
        int i = 8;
        subtitleText.setVisibility(View.GONE);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        // Children 1 and 2 of the empty view get text only when they are TextViews; any other
        // child is left unchanged.
        View childAt = current.emptyView.getChildAt(1);
        TextView emptyTitle = childAt instanceof TextView ? (TextView) childAt : null;
        if (emptyTitle != null) {
            emptyTitle.setText("\u6ca1\u6709\u53ef\u9009\u7167\u7247");
        }
        current = this.binding;
        Intrinsics.checkNotNull(current);
        View childAt1 = current.emptyView.getChildAt(2);
        TextView emptyHint = childAt1 instanceof TextView ? (TextView) childAt1 : null;
        if (emptyHint != null) {
            emptyHint.setText("\u8be5\u5ba2\u6237\u6682\u65e0\u5f71\u50cf\u8bb0\u5f55");
        }
        // The selection is reset before the adapter is attached, so the grid starts from the
        // initial selection rather than from picks made in an earlier view.
        Set selected = this.selectedPhotos;
        selected.clear();
        selected.addAll(initialSelection);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        RecyclerView photoList = current.photoList;
        photoList.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        current = this.binding;
        Intrinsics.checkNotNull(current);
        current.photoList.setAdapter(photoAdapter);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        current.btnClose.setOnClickListener(new PhotoPickerClickListener(this, 0));
        current = this.binding;
        Intrinsics.checkNotNull(current);
        // The confirm button is made visible and labelled with the current count before its
        // listener is set.
        current.btnAssociate.setVisibility(View.VISIBLE);
        updateConfirmButton();
        current = this.binding;
        Intrinsics.checkNotNull(current);
        current.btnAssociate.setOnClickListener(new PhotoPickerClickListener(this, 1));
        // An empty photo list shows the empty view and hides the grid (0 is VISIBLE, 8 is GONE);
        // otherwise the reverse.
        boolean empty = photos.isEmpty();
        current = this.binding;
        Intrinsics.checkNotNull(current);
        current.emptyView.setVisibility(empty ? 0 : 8);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        current.photoList.setVisibility(!empty ? 0 : i);
    }

    /**
     * Rewrites the confirm label from selectedPhotos.size(). It needs a live binding, so it must
     * run between onCreateView and onDestroyView.
     */
    public final void updateConfirmButton() {
        AssociateLibraryDialogBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        current.btnAssociate.setText("\u786e\u5b9a " + selectedPhotos.size() + " \u5f20");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container. The binding is kept so later lifecycle
        // methods can reach its views.
        AssociateLibraryDialogBinding inflated = AssociateLibraryDialogBinding.inflate(inflater, container, false);
        binding = inflated;
        Intrinsics.checkNotNull(inflated);
        LinearLayout root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no reference to the destroyed views.
        binding = null;
    }
}
