/*
 * Handles clicks on the photo picker sheet's buttons with a single class. An actionId of 0 only
 * calls Q(false, false) on the sheet. Any other id turns the sheet's selected ids into a list of
 * photos for its callback.
 */
package app.ai.preanalysis;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import app.api.Photo2;
import app.ui.ToastHelper;

public final class ConfirmClickListener implements View.OnClickListener {

    public final int actionId;
    public final PhotoPickerSheet owner;

    public ConfirmClickListener(PhotoPickerSheet photoPickerSheet, int i) {
        this.actionId = i;
        this.owner = photoPickerSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int actionId = this.actionId;
        PhotoPickerSheet photoPickerSheet = this.owner;
        switch (actionId) {
            case 0:
                photoPickerSheet.Q(false, false);
                return;
            default:
                Set set = photoPickerSheet.selectedIds;
                // An empty selection stops here with a warning toast, so the callback never
                // receives an empty list.
                if (set.isEmpty()) {
                    ToastHelper.showWarning("请选择图片");
                    return;
                }
                // The result follows the order of the photos list, not the order of selection:
                // photos with ids 3, 5 and 7 and selected ids {7, 3} give [3, 7].
                ArrayList arrayList = photoPickerSheet.photos;
                ArrayList arrayList2 = new ArrayList();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (set.contains(((Photo2) next).id)) {
                        arrayList2.add(next);
                    }
                }
                photoPickerSheet.callback.j(arrayList2);
                photoPickerSheet.Q(false, false);
                return;
        }
    }
}
