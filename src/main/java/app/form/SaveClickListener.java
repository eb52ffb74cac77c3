/*
 * Click handler for EditDialogFragment's buttons: kind 0 calls the fragment's Q(false, false), and
 * any other kind validates the form and starts a save. The save path picks its fields and
 * coroutine by the ordinal of the fragment's type. Ordinal 0 needs one name; ordinal 1 needs a
 * name, a selected category, a number and optional text; ordinal 2 needs a name and optional text.
 * Inputs are read by position through findInputByIndex and trimmed, and a missing field counts as
 * empty. A failed check shows a warning toast and returns before showSaving, so no coroutine
 * starts.
 */
package app.form;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.ui.ToastHelper;

public final class SaveClickListener implements View.OnClickListener {
    public final int kind;
    public final EditDialogFragment fragment;

    public SaveClickListener(EditDialogFragment editDialogFragment, int i5) {
        this.kind = i5;
        this.fragment = editDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str;
        int i5 = this.kind;
        EditDialogFragment editDialogFragment = this.fragment;
        // strK0 starts as the empty string, so a missing input field or null text leaves the name
        // empty and trips the empty-name check below.
        String strK0 = "";
        switch (i5) {
            case 0:
                h4.a_2.s(editDialogFragment, "this$0");
                editDialogFragment.Q(false, false);
                break;
            default:
                h4.a_2.s(editDialogFragment, "this$0");
                // The click does nothing while the fragment's saving flag is true; L() is called
                // before any field is read.
                if (!editDialogFragment.saving) {
                    editDialogFragment.L();
                    switch (editDialogFragment.type.ordinal()) {
                        case 0:
                            EditText editTextFindInputByIndex = editDialogFragment.findInputByIndex(0);
                            String string = "";
                            if (editTextFindInputByIndex != null) {
                                Editable text = editTextFindInputByIndex.getText();
                                if (text != null && (str = text.toString()) != null && (strK0 = kotlin.text.StringsKt.trim(str).toString()) != null) {
                                    string = strK0;
                                }
                            }
                            // An entry of only spaces trims to empty and is rejected here with a
                            // toast, while " Hair " is saved as "Hair".
                            if (string.length() == 0) {
                                ToastHelper.showWarning("请输入分类名称");
                                return;
                            } else {
                                editDialogFragment.showSaving();
                                // showSaving runs first, then SaveServiceCoroutine is built from
                                // the fragment and the trimmed name alone.
                                h4.a_2.I(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(editDialogFragment), null, new SaveServiceCoroutine(editDialogFragment, string, null), 3);
                                return;
                            }
                        case 1:
                            EditText editTextFindInputByIndex2 = editDialogFragment.findInputByIndex(0);
                            if (editTextFindInputByIndex2 != null) {
                                Editable text2 = editTextFindInputByIndex2.getText();
                                if (text2 != null && (strK0 = text2.toString()) != null) {
                                    strK0 = kotlin.text.StringsKt.trim(strK0).toString();
                                }
                                if (strK0 == null) {
                                    strK0 = "";
                                }
                            }
                            // Checks run in order, name first and category second, so a form
                            // missing both shows only the name warning.
                            if (strK0.length() == 0) {
                                ToastHelper.showWarning("请输入项目名称");
                                return;
                            }
                            // selectedCategoryId is read once, and this same value goes to the
                            // coroutine; a null value stops the save before any number parsing.
                            Integer num = editDialogFragment.selectedCategoryId;
                            if (num == null) {
                                ToastHelper.showWarning("请选择所属分类");
                                return;
                            }
                            EditText editTextFindInputByIndex3 = editDialogFragment.findInputByIndex(1);
                            // The number field defaults to 0.0 when it is missing, blank or
                            // unparsable, so "12.5" gives 12.5 and "abc" gives 0.0; it never
                            // blocks the save.
                            double dDoubleValue = 0.0d;
                            if (editTextFindInputByIndex3 != null) {
                                Editable text3 = editTextFindInputByIndex3.getText();
                                if (text3 != null) {
                                    String strK02 = kotlin.text.StringsKt.trim(text3.toString()).toString();
                                    if (strK02 != null) {
                                        Double strD0 = kotlin.text.StringsKt.toDoubleOrNull(strK02);
                                        if (strD0 == null) {
                                            strD0 = Double.valueOf(0.0d);
                                        }
                                        dDoubleValue = strD0.doubleValue();
                                    }
                                }
                            }
                            EditText editTextFindInputByIndex4 = editDialogFragment.findInputByIndex(2);
                            // The optional third field stays null unless its trimmed text is
                            // non-empty, so a blank entry reaches the coroutine as null rather
                            // than "".
                            String str2 = null;
                            if (editTextFindInputByIndex4 != null) {
                                Editable text4 = editTextFindInputByIndex4.getText();
                                if (text4 != null && (str = text4.toString()) != null) {
                                    String strK04 = kotlin.text.StringsKt.trim(str).toString();
                                    if (strK04 != null && strK04.length() != 0) {
                                        str2 = strK04;
                                    }
                                }
                            }
                            editDialogFragment.showSaving();
                            // Arguments go in this order: fragment, category id, name, number,
                            // optional text.
                            h4.a_2.I(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(editDialogFragment), null, new CreateServiceCoroutine(editDialogFragment, num, strK0, dDoubleValue, str2, null), 3);
                            return;
                        case 2:
                            // Ordinal 2 needs only the first field; the second is optional and, as
                            // in ordinal 1, becomes null when blank.
                            EditText editTextFindInputByIndex5 = editDialogFragment.findInputByIndex(0);
                            if (editTextFindInputByIndex5 != null) {
                                Editable text5 = editTextFindInputByIndex5.getText();
                                if (text5 != null && (str = text5.toString()) != null) {
                                    String strK05 = kotlin.text.StringsKt.trim(str).toString();
                                    if (strK05 != null) {
                                        strK0 = strK05;
                                    }
                                }
                            }
                            if (strK0.length() == 0) {
                                ToastHelper.showWarning("请输入姓名");
                                return;
                            }
                            EditText editTextFindInputByIndex6 = editDialogFragment.findInputByIndex(1);
                            String str3 = null;
                            if (editTextFindInputByIndex6 != null) {
                                Editable text6 = editTextFindInputByIndex6.getText();
                                if (text6 != null) {
                                    String strK03 = kotlin.text.StringsKt.trim(text6.toString()).toString();
                                    if (strK03 != null && strK03.length() != 0) {
                                        str3 = strK03;
                                    }
                                }
                            }
                            editDialogFragment.showSaving();
                            h4.a_2.I(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(editDialogFragment), null, new FetchServiceCoroutine(editDialogFragment, strK0, str3, null), 3);
                            return;
                        // Any other ordinal does nothing after L(): no toast and no showSaving.
                        default:
                            return;
                    }
                }
                break;
        }
    }
}
