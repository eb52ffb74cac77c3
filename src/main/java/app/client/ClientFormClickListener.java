/*
 * Handles two buttons of an EditDialogFragment, picked by mode. Mode 0 calls the dialog's Q(false,
 * false). Any other mode reads the form through the dialog's edit binding, stops with a warning
 * toast at the first invalid field, then disables the save button and launches
 * SaveAnalysisCoroutine in the dialog's lifecycle scope.
 */
package app.client;

import android.view.View;

import java.util.ArrayList;

import androidx.lifecycle.LifecycleOwnerKt;
import app.jalteren.EditDialogFragment;
import app.ui.ToastHelper;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import util.HashUtils;

public final class ClientFormClickListener implements View.OnClickListener {
    public final int mode;
    public final EditDialogFragment dialog;

    public ClientFormClickListener(EditDialogFragment clientEditDialog, int i) {
        this.mode = i;
        this.dialog = clientEditDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        EditDialogFragment clientEditDialog = this.dialog;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(clientEditDialog, "this$0");
                clientEditDialog.Q(false, false);
                return;
            default:
                Intrinsics.checkNotNullParameter(clientEditDialog, "this$0");
                // A blank name stops the save here; the phone is read but never validated, so it
                // may be empty.
                String textOf = HashUtils.textOf(clientEditDialog.getEditBinding().nameInput);
                if (textOf.length() == 0) {
                    ToastHelper.showWarning("请输入客户姓名");
                    return;
                }
                String textOf2 = HashUtils.textOf(clientEditDialog.getEditBinding().phoneInput);
                // The age text is trimmed and parsed; non-numeric or empty input, such as 18.5,
                // gives null and the warning below.
                Integer intOrNull = StringsKt.toIntOrNull(StringsKt.trim(clientEditDialog.getEditBinding().ageInput.getText().toString()).toString());
                if (intOrNull == null) {
                    ToastHelper.showWarning("请输入年龄");
                    return;
                }
                int intValue = intOrNull.intValue();
                IntProgression intRange = new IntRange(18, 80);
                // Bounds are inclusive: 18 and 80 pass, 17 and 81 are rejected.
                if (18 > intValue || intValue > intRange.getLast()) {
                    ToastHelper.showWarning("年龄需在 18-80 之间");
                    return;
                }
                // Tags are comma-separated, trimmed and stripped of blanks, so " a, b,,c " becomes
                // [a, b, c].
                Iterable<String> split = StringsKt.split(HashUtils.textOf(clientEditDialog.getEditBinding().tagsInput), new String[]{","}, false, 0);
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(split, 10));
                for (String str : split) {
                    arrayList.add(StringsKt.trim(str).toString());
                }
                ArrayList arrayList2 = new ArrayList();
                for (Object obj : arrayList) {
                    if (((String) obj).length() > 0) {
                        arrayList2.add(obj);
                    }
                }
                String textOf3 = HashUtils.textOf(clientEditDialog.getEditBinding().remarkInput);
                // Disabling the button before launching keeps further taps from starting a second
                // save while the coroutine runs.
                clientEditDialog.getEditBinding().btnSave.setEnabled(false);
                clientEditDialog.getEditBinding().btnSave.setText("保存中");
                // The fifth argument is always the fixed value 女; the coroutine is cancelled along
                // with the dialog's lifecycle.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(clientEditDialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveAnalysisCoroutine(clientEditDialog, textOf, textOf2, intOrNull, "女", textOf3, arrayList2, null));
                return;
        }
    }
}
