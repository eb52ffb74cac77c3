/*
 * Handles the buttons of ServiceEditFragment, with kind choosing the action: go back, save, add a
 * blank item, pick photos, pick a client, pick a date, pick a time, or pick a consultant. Most
 * branches read and write the fragment's fields directly. They then show a dialog, start a
 * coroutine on the view lifecycle scope, or redraw the list. The save branch validates the form,
 * builds a JSON request body from items, photos, date, time, consultant and notes, and hands it to
 * SaveFormCoroutine. A JSONException raised while building it is rethrown unchecked from onClick.
 */
package app.form;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.api.BeautyConsultant;
import app.api.CopiedPhoto;
import app.api.ServicePhoto;
import app.client.ClientSearchFragment;
import app.ui.SelectionDialog;
import app.ui.ToastHelper;
import androidx.lifecycle.LifecycleOwnerKt;
import app.login.DialogActionListener;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ServiceFormClickListener implements View.OnClickListener {
    /**
     * 0 back, 1 save, 2 add item, 3 photo picker, 4 client picker, 5 date, 6 time, and any other
     * value the consultant picker.
     */
    public final int kind;
    public final ServiceEditFragment owner;

    public ServiceFormClickListener(ServiceEditFragment serviceEditFragment, int i) {
        this.kind = i;
        this.owner = serviceEditFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            switch (this.kind) {
                case 0:
                    int i = ServiceEditFragment.DEFAULT_ID;
                    Intrinsics.checkNotNullParameter(this.owner, "this$0");
                    // Kind 0 pops the back stack of the manager reached through
                    // owner.K().controller, leaving the form without saving.
                    this.owner.K().controller.manager().popBackStack();
                    break;
                case 1:
                    Intrinsics.checkNotNullParameter(this.owner, "this$0");
                    ServiceEditFragment serviceEditFragment = this.owner;
                    // While pending is set, a save tap does nothing at all.
                    if (!serviceEditFragment.pending) {
                        // Validation runs in this order: a client, then at least one item, then a
                        // non-empty name on every item. The first failure shows a warning and
                        // stops.
                        if (serviceEditFragment.clientId == 0) {
                            ToastHelper.showWarning("\u8bf7\u9009\u62e9\u5ba2\u6237");
                            break;
                        } else if (serviceEditFragment.items.isEmpty()) {
                            ToastHelper.showWarning("\u8bf7\u6dfb\u52a0\u670d\u52a1\u9879\u76ee");
                            break;
                        } else {
                            Iterator it5 = serviceEditFragment.items.iterator();
                            while (it5.hasNext()) {
                                if (((FormItem) it5.next()).serviceName.length() == 0) {
                                    ToastHelper.showWarning("\u9879\u76ee\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a");
                                    // This is return, not break, because break would only leave
                                    // the while loop and go on to build the request.
                                    return;
                                }
                            }
                            // One JSON object per item, in list order; serviceItemId is written
                            // only when it is not null.
                            JSONArray jSONArray = new JSONArray();
                            Iterator it = serviceEditFragment.items.iterator();
                            while (it.hasNext()) {
                                FormItem formItem = (FormItem) it.next();
                                JSONObject jSONObject = new JSONObject();
                                jSONObject.put("serviceName", formItem.serviceName);
                                // Prices are written as doubles. JSONObject.put rejects NaN and
                                // infinite values with JSONException, which the catch below
                                // rethrows.
                                jSONObject.put("originalPrice", formItem.originalPrice);
                                jSONObject.put("actualPrice", formItem.actualPrice);
                                jSONObject.put("quantity", formItem.quantity);
                                Number number = formItem.serviceItemId;
                                if (number != null) {
                                    jSONObject.put("serviceItemId", number.intValue());
                                }
                                jSONArray.put(jSONObject);
                            }
                            // Photo ids come first from each uploaded photo's id, then from each
                            // existing photo's newId, skipping null newIds. Example: uploaded ids
                            // 4 and 9 plus existing newIds 12 and null give [4, 9, 12].
                            ArrayList arrayList = new ArrayList();
                            Iterator it2 = serviceEditFragment.uploadedPhotos.iterator();
                            while (it2.hasNext()) {
                                arrayList.add(Integer.valueOf(((ServicePhoto) it2.next()).id));
                            }
                            Iterator it3 = serviceEditFragment.existingPhotos.iterator();
                            while (it3.hasNext()) {
                                Number number2 = ((CopiedPhoto) it3.next()).newId;
                                if (number2 != null) {
                                    arrayList.add(Integer.valueOf(number2.intValue()));
                                }
                            }
                            JSONArray jSONArray2 = new JSONArray();
                            Iterator it4 = arrayList.iterator();
                            while (it4.hasNext()) {
                                jSONArray2.put(((Number) it4.next()).intValue());
                            }
                            JSONObject jSONObject2 = new JSONObject();
                            // serviceDate is always sent, while serviceTime and beautyConsultant
                            // are left out when null rather than sent as null.
                            jSONObject2.put("clientId", serviceEditFragment.clientId);
                            jSONObject2.put("serviceDate", serviceEditFragment.dateText);
                            String str = serviceEditFragment.selectedTime;
                            if (str != null) {
                                jSONObject2.put("serviceTime", str);
                            }
                            String str2 = serviceEditFragment.consultantName;
                            if (str2 != null) {
                                jSONObject2.put("beautyConsultant", str2);
                            }
                            jSONObject2.put("items", jSONArray);
                            EditText editText = serviceEditFragment.notesInput;
                            // notesInput and saveBtn are late-initialised views. Reaching one
                            // before it is set throws, so no partial request is sent.
                            if (editText == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("notesInput");
                                throw null;
                            }
                            jSONObject2.put("notes", editText.getText().toString());
                            // photoIds is left out entirely when the id list is empty.
                            if (!arrayList.isEmpty()) {
                                jSONObject2.put("photoIds", jSONArray2);
                            }
                            // pending is set and the button disabled before the coroutine is
                            // launched, so a repeat tap is rejected by the check above even before
                            // the save runs.
                            serviceEditFragment.pending = true;
                            TextView textView = serviceEditFragment.saveBtn;
                            if (textView != null) {
                                textView.setEnabled(false);
                                TextView textView2 = serviceEditFragment.saveBtn;
                                if (textView2 != null) {
                                    textView2.setText("\u4fdd\u5b58\u4e2d");
                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(serviceEditFragment.viewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveFormCoroutine(serviceEditFragment, jSONObject2, null));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("saveBtn");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("saveBtn");
                                throw null;
                            }
                        }
                    }
                    break;
                case 2:
                    Intrinsics.checkNotNullParameter(this.owner, "this$0");
                    // Kind 2 appends an item with an empty name, zero prices and quantity 1 at the
                    // end of the list. Saving before the item is named stops at the empty-name
                    // warning.
                    this.owner.items.add(new FormItem("", 0.0d, 0.0d, 1, null));
                    this.owner.renderItems();
                    break;
                case 3:
                    Intrinsics.checkNotNullParameter(this.owner, "this$0");
                    ServiceEditFragment serviceEditFragment2 = this.owner;
                    // Photos need a client first. Already loaded photos open the picker at once.
                    // Otherwise a load starts only if loadingClient is not yet set; while it stays
                    // set, later taps only show a toast.
                    if (serviceEditFragment2.clientId == 0) {
                        ToastHelper.showWarning("\u8bf7\u5148\u9009\u62e9\u5ba2\u6237");
                        break;
                    } else if (!serviceEditFragment2.selectedPhotos.isEmpty()) {
                        serviceEditFragment2.showPhotoPicker();
                        break;
                    } else if (serviceEditFragment2.loadingClient) {
                        ToastHelper.showInfo("\u5f71\u50cf\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u5019");
                        break;
                    } else {
                        ToastHelper.showInfo("\u6b63\u5728\u52a0\u8f7d\u5f71\u50cf...");
                        // Set before the launch so a second tap during LoadImagesJob cannot start
                        // another load.
                        serviceEditFragment2.loadingClient = true;
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(serviceEditFragment2.viewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadImagesJob(serviceEditFragment2, null));
                        break;
                    }
                case 4:
                    Intrinsics.checkNotNullParameter(this.owner, "this$0");
                    ServiceEditFragment serviceEditFragment3 = this.owner;
                    // The client search opens only when no fragment tagged client_picker is
                    // present, so repeated taps do not stack dialogs. The chosen client reaches
                    // the form through ClientSelectHandler.
                    if (serviceEditFragment3.fragmentManager().findFragmentByTag("client_picker") == null) {
                        ClientSearchFragment clientSearchFragment = new ClientSearchFragment("\u9009\u62e9\u5ba2\u6237", new ClientSelectHandler(serviceEditFragment3, 0));
                        clientSearchFragment.show(serviceEditFragment3.fragmentManager(), "client_picker");
                        break;
                    }
                    break;
                case 5:
                    Intrinsics.checkNotNullParameter(this.owner, "this$0");
                    Calendar calendar = Calendar.getInstance();
                    ServiceEditFragment serviceEditFragment4 = this.owner;
                    // dateText is split on '-' and used only when it has exactly three parts, read
                    // as year, month and day; otherwise the dialog opens on the current date.
                    // Calendar months count from 0, so a month part of 3 sets Calendar month 2. A
                    // non-numeric part makes parseInt throw NumberFormatException.
                    List parts = kotlin.text.StringsKt.split(serviceEditFragment4.dateText, new String[]{"-"}, false, 0);
                    if (parts.size() == 3) {
                        calendar.set(1, Integer.parseInt((String) parts.get(0)));
                        calendar.set(2, Integer.parseInt((String) parts.get(1)) - 1);
                        calendar.set(5, Integer.parseInt((String) parts.get(2)));
                    }
                    // DatePickerDialog also takes a 0-based month, so no adjustment is needed
                    // here; the chosen date goes to DateSetListener.
                    new DatePickerDialog(serviceEditFragment4.requireContext(), new DateSetListener(serviceEditFragment4), calendar.get(1), calendar.get(2), calendar.get(5)).show();
                    break;
                case 6:
                    Intrinsics.checkNotNullParameter(this.owner, "this$0");
                    Calendar calendar2 = Calendar.getInstance();
                    ServiceEditFragment serviceEditFragment5 = this.owner;
                    // selectedTime is parsed only when it is present and splits on ':' into
                    // exactly two parts; otherwise the current time is shown. Example: 9:05 gives
                    // hour 9 and minute 5. Fields 11 and 12 are HOUR_OF_DAY and MINUTE.
                    String str3 = serviceEditFragment5.selectedTime;
                    if (str3 != null) {
                        List timeParts = kotlin.text.StringsKt.split(str3, new String[]{":"}, false, 0);
                        if (timeParts.size() == 2) {
                            calendar2.set(11, Integer.parseInt((String) timeParts.get(0)));
                            calendar2.set(12, Integer.parseInt((String) timeParts.get(1)));
                        }
                    }
                    // The dialog uses the 24-hour format. -3 is the neutral button slot, wired to
                    // DialogActionListener with the fragment.
                    TimePickerDialog timePickerDialog = new TimePickerDialog(serviceEditFragment5.requireContext(), new TimeSetListener(serviceEditFragment5), calendar2.get(11), calendar2.get(12), true);
                    timePickerDialog.setButton(-3, "\u6e05\u9664", new DialogActionListener(1, serviceEditFragment5));
                    timePickerDialog.show();
                    break;
                default:
                    Intrinsics.checkNotNullParameter(this.owner, "this$0");
                    ServiceEditFragment serviceEditFragment6 = this.owner;
                    // Consultant names come from pendingItems in order, with one extra option
                    // appended last, so the last index never refers to a consultant.
                    // ConsultantSelectHandler receives the same list the dialog shows.
                    List noneOption = CollectionsKt.listOf("\u65e0");
                    ArrayList arrayList2 = serviceEditFragment6.pendingItems;
                    ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                    Iterator it6 = arrayList2.iterator();
                    while (it6.hasNext()) {
                        arrayList3.add(((BeautyConsultant) it6.next()).name);
                    }
                    ArrayList names = (ArrayList) CollectionsKt.plus(arrayList3, noneOption);
                    ConsultantSelectHandler photoPickerCallback = new ConsultantSelectHandler(serviceEditFragment6, names);
                    SelectionDialog selectionDialog = new SelectionDialog();
                    selectionDialog.setTitle("\u9009\u62e9\u670d\u52a1\u4eba\u5458");
                    selectionDialog.setItems(names);
                    selectionDialog.setSelectedIndex(-1);
                    selectionDialog.setOnSelect((kotlin.jvm.functions.Function1) photoPickerCallback);
                    selectionDialog.show(serviceEditFragment6.fragmentManager(), "choice_consultant");
                    break;
            }
        } catch (JSONException exception) {
            // The switch calls JSONObject.put, which declares the checked JSONException, and
            // sneakyThrow lets it escape onClick, whose signature declares no checked exceptions.
            // The leading throw only satisfies the compiler, since sneakyThrow never returns
            // normally.
            throw sneakyThrow(exception);
        }
    }

    // Rethrows the checked exception unchanged, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
