/*
 * Shows a four-column photo grid in a sheet and returns the chosen photos through callback.
 * Setting up the view resets paging and selection, then starts the first load. The scroll listener
 * can ask for more, and isLoading and hasMore keep loads from overlapping or running past the end.
 * In MULTI mode a confirm button shows the selection count and hands the selected photos to the
 * callback; in SINGLE mode that button is hidden.
 */
package app.ai.preanalysis;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.u0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.report.PhotoAdapter;
import app.listener.ScrollListener;
import app.ui.binding.AssociateLibraryDialogBinding;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class PhotoPickerSheet extends y0.r_2 {
    /**
     * Set before a load is launched, so repeated calls, such as from scrolling, return early while
     * one runs.
     */
    public boolean isLoading;
    public AssociateLibraryDialogBinding binding;
    public final String title;
    public final String subtitle;
    public final SelectionMode mode;
    public final boolean allowMultiple;
    public final String confirmText;
    public final d5.l_2 callback;
    public final ArrayList photos;
    public final LinkedHashSet selectedIds;
    public final PhotoAdapter adapter;
    public int page;
    public boolean hasMore;

    public PhotoPickerSheet(String title, String subtitle, SelectionMode mode, boolean allowMultiple, String confirmText, d5.l_2 function) {
        this.title = title;
        this.subtitle = subtitle;
        this.mode = mode;
        this.allowMultiple = allowMultiple;
        this.confirmText = confirmText;
        this.callback = function;
        this.photos = new ArrayList();
        this.selectedIds = new LinkedHashSet();
        this.adapter = new PhotoAdapter(this, 2);
        this.page = 1;
        this.hasMore = true;
    }

    public final void loadPhotos() {
        if (this.isLoading || !this.hasMore) {
            return;
        }
        this.isLoading = true;
        h4.a_2.I(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), null, new PhotoPickerLoader(this, null), 3);
    }

    /**
     * Only MULTI mode shows a count: confirmText "Add" with 3 selected gives "Add 3 张". It
     * dereferences binding, so it may run only while the view exists.
     */
    public final void updateConfirmButton() {
        if (this.mode == SelectionMode.MULTI) {
            TextView textView = this.binding.btnAssociate;
            textView.setText(this.confirmText + " " + this.selectedIds.size() + " 张");
        }
    }

    @Override
    public final void E() {
        super.E();
        u0_2.y(this, 640);
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        AssociateLibraryDialogBinding associateLibraryDialogBindingInflate = AssociateLibraryDialogBinding.inflate(inflater, container, false);
        this.binding = associateLibraryDialogBindingInflate;
        return associateLibraryDialogBindingInflate.getRoot();
    }

    @Override
    public final void G(View view) {
        this.binding.titleText.setText(this.title);
        String str = this.subtitle;
        // Only null hides the subtitle; an empty string still leaves the view visible.
        if (str != null) {
            this.binding.subtitleText.setText(str);
            this.binding.subtitleText.setVisibility(View.VISIBLE);
        } else {
            this.binding.subtitleText.setVisibility(View.GONE);
        }
        RecyclerView recyclerView = this.binding.photoList;
        L();
        recyclerView.setLayoutManager(new GridLayoutManager(L(), 4));
        this.binding.photoList.setAdapter(this.adapter);
        this.binding.btnClose.setOnClickListener(new ConfirmClickListener(this, 0));
        if (this.mode == SelectionMode.SINGLE) {
            this.binding.btnAssociate.setVisibility(View.GONE);
        } else {
            this.binding.btnAssociate.setVisibility(View.VISIBLE);
            updateConfirmButton();
            this.binding.btnAssociate.setOnClickListener(new ConfirmClickListener(this, 1));
        }
        this.binding.photoList.addOnScrollListener(new ScrollListener(3, this));
        // The reset runs on every view setup, so a reopened sheet starts at page 1 with no stale
        // photos or selection. notifyDataSetChanged clears any old cells before the first load.
        this.page = 1;
        this.hasMore = true;
        this.photos.clear();
        this.selectedIds.clear();
        this.adapter.notifyDataSetChanged();
        loadPhotos();
    }

    @Override
    public final void y() {
        super.y();
        // After this, binding is null, so updateConfirmButton and other code that uses binding
        // must not run until x inflates a new one.
        this.binding = null;
    }
}
