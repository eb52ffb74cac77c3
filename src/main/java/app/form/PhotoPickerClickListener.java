/*
 * Handles the two buttons of PhotoPickerFragment: kind 0 closes the dialog, and any other kind
 * confirms the current selection.
 */
package app.form;

import android.view.View;

import app.ui.ToastHelper;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Set;

public final class PhotoPickerClickListener implements View.OnClickListener {
    public final int kind;
    public final PhotoPickerFragment owner;

    public PhotoPickerClickListener(PhotoPickerFragment photoPickerFragment, int i) {
        this.kind = i;
        this.owner = photoPickerFragment;
    }

    @Override 
    public final void onClick(View view) {
        int i = this.kind;
        PhotoPickerFragment photoPickerFragment = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(photoPickerFragment, "this$0");
                photoPickerFragment.dismissInternal(false, false);
                return;
            default:
                Intrinsics.checkNotNullParameter(photoPickerFragment, "this$0");
                Set set = photoPickerFragment.selectedPhotos;
                // Confirming with nothing selected shows a warning and keeps the dialog open.
                if (set.isEmpty()) {
                    ToastHelper.showWarning("\u8bf7\u9009\u62e9\u7167\u7247");
                    return;
                }
                // The set is copied to a list in its iteration order and handed to the listener
                // before the dialog is dismissed.
                List selected = CollectionsKt.toList(set);
                photoPickerFragment.listener.apply(selected);
                photoPickerFragment.dismissInternal(false, false);
                return;
        }
    }
}
