/*
 * Runs the photo tab. x inflates PhotosFragmentBinding. G puts the adapter on a four-column grid
 * and gives each toolbar button a ToolbarClickListener with codes 0 to 8. It then routes the five
 * view-model values through ModelUpdateTask kinds 2 to 6 and asks for the first page. The view
 * model is created lazily in fragment scope. updateStateViews decides which of the loading, error,
 * empty and grid views shows. y drops the binding, after which updateStateViews does nothing.
 */
package app.ai.preanalysis;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import app.camera.CallbackAdapter;
import app.client.SearchEditorActionListener;
import app.listener.ScrollListener;
import app.ui.binding.PhotosFragmentBinding;

/**
 * 相册页 (tab 2): my photos in a paged grid with search, the unassociated filter, selection and the batch bar
 * (compare, associate, disassociate, delete), plus upload from the gallery.
 */
public final class PhotoListFragment extends y0.z_2 {
    public static final int DEFAULT_VALUE = 0;
    public PhotosFragmentBinding binding;
    public PhotoGridAdapter adapter;
    private PhotoListViewModel viewModel;
    /**
     * Registered at construction, since result launchers must be registered before the fragment is
     * created. The picked content arrives in PhotoResultListener.onResult.
     */
    public final ActivityResultLauncher pickImagesLauncher =
            registerForActivityResult(new ActivityResultContracts.GetMultipleContents(), new PhotoResultListener(this)::onResult);

    /**
     * Created on first call and then cached. ViewModelProvider(this) ties the model to this
     * fragment, so it outlives configuration changes.
     */
    public final PhotoListViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(PhotoListViewModel.class);
        }
        return viewModel;
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        binding = PhotosFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void G(View view) {
        PhotoListViewModel vm = getViewModel();
        adapter = new PhotoGridAdapter(new CallbackAdapter(5, this), new ModelUpdateTask(this, 0), new ModelUpdateTask(this, 1));
        binding.recycler.setLayoutManager(new GridLayoutManager(L(), 4));
        binding.recycler.setAdapter(adapter);
        binding.recycler.addOnScrollListener(new ScrollListener(4, this));
        binding.btnSearch.setOnClickListener(new ToolbarClickListener(this, 0));
        binding.btnReset.setOnClickListener(new ToolbarClickListener(this, 1));
        binding.btnUnassociated.setOnClickListener(new ToolbarClickListener(this, 2));
        binding.btnUpload.setOnClickListener(new ToolbarClickListener(this, 3));
        binding.btnCompare.setOnClickListener(new ToolbarClickListener(this, 4));
        binding.btnAssociate.setOnClickListener(new ToolbarClickListener(this, 5));
        binding.btnDisassociate.setOnClickListener(new ToolbarClickListener(this, 6));
        binding.btnDelete.setOnClickListener(new ToolbarClickListener(this, 7));
        binding.btnClear.setOnClickListener(new ToolbarClickListener(this, 8));
        binding.searchInput.setOnEditorActionListener(new SearchEditorActionListener(2, this));
        // Listens on the child fragment manager, so only results posted under
        // ai_preanalysis_updated by fragments this one hosts arrive here.
        getChildFragmentManager().setFragmentResultListener("ai_preanalysis_updated", n(), new PhotoResultListener(this)::onFragmentResult);
        vm.photos.e(n(), new ModelUpdateTask(this, 2)::j);
        vm.count.e(n(), new ModelUpdateTask(this, 3)::j);
        vm.selection.e(n(), new ModelUpdateTask(this, 4)::j);
        vm.loading.e(n(), new ModelUpdateTask(this, 5)::j);
        vm.error.e(n(), new ModelUpdateTask(this, 6)::j);
        vm.loadNextPage();
    }

    @Override
    public final void y() {
        binding = null;
    }

    /** Loading, error and empty views show only while the list is empty; otherwise the grid shows. */
    public static void updateStateViews(PhotoListFragment frag) {
        PhotosFragmentBinding b = frag.binding;
        // Does nothing once y has cleared the binding.
        if (b == null) return;
        PhotoListViewModel vm = frag.getViewModel();
        boolean loading = Boolean.TRUE.equals(vm.loading.d());
        Object error = vm.error.d();
        List list = (List) vm.photos.d();
        // A null list counts as empty.
        boolean isEmpty = list == null || list.isEmpty();
        b.loadingView.setVisibility(loading && isEmpty ? View.VISIBLE : View.GONE);
        // Loading with no photos shows only loadingView. Done with an error and no photos shows
        // errorView, and done without an error and no photos shows emptyView. Any photos show only
        // the grid, even while loading or after an error.
        b.errorView.setVisibility(!loading && error != null && isEmpty ? View.VISIBLE : View.GONE);
        b.emptyView.setVisibility(!loading && error == null && isEmpty ? View.VISIBLE : View.GONE);
        b.recycler.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /** Deletes the given public-library photos one by one, then reports deleted and failed counts. */
    public static void uploadPhotos(PhotoListFragment frag, List photos) {
        // Builds the delete task on the shared view model, with a ResultReporter of kind 1 as its
        // callback. It passes the task to h4.a_2.I together with l2.a_2.q0 of the view model.
        h4.a_2.I(l2.a_2.q0(frag.getViewModel()), null, new PhotoBatchDeleteTask(photos, frag.getViewModel(), new ResultReporter(1, frag), null), 3);
    }
}
