/*
 * Runs a search when the soft keyboard's search action fires in one of three screens, picked by
 * mode. Each branch trims the search box text: modes 0 and 1 pass it to loadClients of a
 * ClientSearchFragment or ClientPickerFragment, and any other mode stores it as the
 * PhotoListFragment view model's query and reapplies its filters. Only the search action is
 * consumed; other actions return false and get default handling.
 */
package app.client;

import android.view.KeyEvent;
import android.widget.TextView;

import y0.z_2;
import app.ui.binding.ClientPickerBinding;
import app.ui.binding.ClientPickerDialogBinding;
import app.ui.binding.PhotosFragmentBinding;
import app.ai.preanalysis.ClientPickerFragment;
import app.ai.preanalysis.PhotoListFragment;
import app.ai.preanalysis.PhotoListViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    /**
     * Cast to the fragment type matching mode, so a mismatched pair throws ClassCastException on
     * the first editor action.
     */
    public final z_2 target;

    public SearchEditorActionListener(int i, z_2 baseFragment) {
        this.mode = i;
        this.target = baseFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i2 = this.mode;
        boolean z = false;
        z_2 baseFragment = this.target;
        switch (i2) {
            case 0:
                ClientSearchFragment clientSearchFragment = (ClientSearchFragment) baseFragment;
                Intrinsics.checkNotNullParameter(clientSearchFragment, "this$0");
                // 3 is the IME search action
                if (i == 3) {
                    ClientPickerDialogBinding clientPickerDialogBinding = clientSearchFragment.binding;
                    // Throws if the fragment's binding has already been cleared.
                    Intrinsics.checkNotNull(clientPickerDialogBinding);
                    // Surrounding spaces are dropped, so "  abc " searches abc; a blank box
                    // searches with an empty string.
                    clientSearchFragment.loadClients(StringsKt.trim(clientPickerDialogBinding.searchInput.getText().toString()).toString());
                    // Returning true marks the action as handled, so the keyboard's default
                    // behaviour is skipped.
                    z = true;
                    return z;
                }
                // Any other editor action is left to default handling.
                return z;
            case 1:
                ClientPickerFragment clientPickerFragment = (ClientPickerFragment) baseFragment;
                Intrinsics.checkNotNullParameter(clientPickerFragment, "this$0");
                if (i == 3) {
                    ClientPickerBinding clientPickerBinding = clientPickerFragment.binding;
                    Intrinsics.checkNotNull(clientPickerBinding);
                    // Same trimmed query as mode 0, for the client picker.
                    clientPickerFragment.loadClients(StringsKt.trim(clientPickerBinding.searchInput.getText().toString()).toString());
                    z = true;
                    return z;
                }
                return z;
            default:
                PhotoListFragment photoListFragment = (PhotoListFragment) baseFragment;
                Intrinsics.checkNotNullParameter(photoListFragment, "this$0");
                if (i == 3) {
                    PhotoListViewModel viewModel = photoListFragment.getViewModel();
                    PhotosFragmentBinding photosFragmentBinding = photoListFragment.binding;
                    Intrinsics.checkNotNull(photosFragmentBinding);
                    String text = StringsKt.trim(photosFragmentBinding.searchInput.getText().toString()).toString();
                    Intrinsics.checkNotNullParameter(text, "text");
                    // The query is stored before applyFilters so the filtering uses the new text.
                    viewModel.query = text;
                    viewModel.applyFilters();
                    z = true;
                    return z;
                }
                return z;
        }
    }
}
