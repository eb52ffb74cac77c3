/*
 * Handles every button of the report edit screen in one listener, with action picking the branch.
 * The save branch reads the text inputs, the three photo lists, the chosen client, lastPeriodDate
 * and scores from ReportEditFragment, and turns them into one JSON body. Other branches open the
 * client picker, a date dialog, or the photo picker for one category. The date branch's
 * DateSetListener writes lastPeriodDate, which the save branch later reads.
 */
package app.report;

import android.app.DatePickerDialog;
import android.view.View;

import app.api.ApiClient;
import app.api.AvailablePhoto;
import app.fragment.UiCallback;
import app.client.ClientSearchFragment;
import app.ui.ToastHelper;
import app.ui.binding.FragmentHealthCheckCreateBinding;
import app.util.HashUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * Click handler for the buttons of the report edit screen; action selects the button.
 */
public final class ReportActionClickListener implements View.OnClickListener {

   public final ReportEditFragment fragment;
   public final int action;

   public ReportActionClickListener(ReportEditFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(android.view.View v) {
      try {
         switch (action) {
         case 0:
            {
               h4.a_2.s(fragment, "this$0");
               fragment.K().w.B().O();
               return;
            }
         case 1:
            {
               ReportEditFragment fragment = this.fragment;
               h4.a_2.s(fragment, "this$0");
               // A clientId of 0 means no client has been chosen. Returning here keeps the loading
               // overlay hidden, and nothing is built.
               if (fragment.clientId == 0) {
                  ToastHelper.showWarning("请选择客户");
                  return;
               }
               FragmentHealthCheckCreateBinding binding = fragment.binding;
               h4.a_2.p(binding);
               // The overlay is made visible before the body is built and handed off; nothing in
               // this branch hides it again.
               binding.loadingOverlay.setVisibility(View.VISIBLE);
               FragmentHealthCheckCreateBinding binding2 = fragment.binding;
               h4.a_2.p(binding2);
               String charSequenceOrNull = HashUtils.getText(binding2.chiefComplaintInput);
               Object chiefComplaint = charSequenceOrNull;
               FragmentHealthCheckCreateBinding binding3 = fragment.binding;
               h4.a_2.p(binding3);
               String charSequenceOrNull2 = HashUtils.getText(binding3.treatmentPlanInput);
               Object treatmentPlan = charSequenceOrNull2;
               FragmentHealthCheckCreateBinding binding4 = fragment.binding;
               h4.a_2.p(binding4);
               String charSequenceOrNull3 = HashUtils.getText(binding4.treatmentInfoInput);
               Object treatmentInfo = charSequenceOrNull3;
               // Each photo category becomes a pair of its key and the list of its photo ids, in
               // the fragment's list order; an empty list gives an empty id list.
               kotlin.Pair[] dialogInfoArr = new kotlin.Pair[3];
               ArrayList arrayList = fragment.vulvarPhotos;
               ArrayList arrayList2 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
               Iterator it = arrayList.iterator();
               while (it.hasNext()) {
                  arrayList2.add(Integer.valueOf(((AvailablePhoto) it.next()).id));
               }
               dialogInfoArr[0] = new kotlin.Pair("vulvar", arrayList2);
               ArrayList arrayList3 = fragment.innerPhotos;
               ArrayList arrayList4 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
               Iterator it2 = arrayList3.iterator();
               while (it2.hasNext()) {
                  arrayList4.add(Integer.valueOf(((AvailablePhoto) it2.next()).id));
               }
               dialogInfoArr[1] = new kotlin.Pair("inner", arrayList4);
               ArrayList arrayList5 = fragment.cervixPhotos;
               ArrayList arrayList6 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList5, 10));
               Iterator it3 = arrayList5.iterator();
               while (it3.hasNext()) {
                  arrayList6.add(Integer.valueOf(((AvailablePhoto) it3.next()).id));
               }
               dialogInfoArr[2] = new kotlin.Pair("cervix", arrayList6);
               Map map = kotlin.collections.MapsKt.mapOf(dialogInfoArr);
               s4.g_2 dataMgr = ApiClient.primaryLazy;
               int i2 = fragment.clientId;
               String charSequenceOrNull4 = fragment.lastPeriodDate;
               Object lastPeriodDate = charSequenceOrNull4;
               Iterable iterableWithIndex = kotlin.collections.ArraysKt.asIterable(fragment.scores);
               JSONObject body = new JSONObject();
               // The finished body has the keys clientId, lastPeriodDate, chiefComplaint,
               // treatmentPlan, treatmentInfo, scores and photos.
               body.put("clientId", i2);
               // Empty texts are sent as JSON null
               if (lastPeriodDate != null) {
                  // JSONObject.NULL keeps the key in the body, because org.json's put with a plain
                  // null removes the key instead. A null string and an empty string both end here.
                  if (!(charSequenceOrNull4.length() > 0)) lastPeriodDate = null;
                  if (lastPeriodDate == null) lastPeriodDate = JSONObject.NULL;
               } else {
                  lastPeriodDate = JSONObject.NULL;
               }
               body.put("lastPeriodDate", lastPeriodDate);
               if (chiefComplaint != null) {
                  if (!(charSequenceOrNull.length() > 0)) chiefComplaint = null;
                  if (chiefComplaint == null) chiefComplaint = JSONObject.NULL;
               } else {
                  chiefComplaint = JSONObject.NULL;
               }
               body.put("chiefComplaint", chiefComplaint);
               if (treatmentPlan != null) {
                  if (!(charSequenceOrNull2.length() > 0)) treatmentPlan = null;
                  if (treatmentPlan == null) treatmentPlan = JSONObject.NULL;
               } else {
                  treatmentPlan = JSONObject.NULL;
               }
               body.put("treatmentPlan", treatmentPlan);
               if (treatmentInfo != null) {
                  if (!(charSequenceOrNull3.length() > 0)) treatmentInfo = null;
                  if (treatmentInfo == null) treatmentInfo = JSONObject.NULL;
               } else {
                  treatmentInfo = JSONObject.NULL;
               }
               body.put("treatmentInfo", treatmentInfo);
               JSONObject jSONObject = new JSONObject();
               // Scores are paired with these eight keys by position: scores[0] = 85 gives
               // "vulvar": 85, and scores[7] goes to "cervix". More than eight scores would make
               // get throw; fewer would leave the later keys out.
               List scoreKeys = n4.a_2.C(new String[]{"vulvar", "inner", "elastic", "moisture", "control", "tightness", "color", "cervix"});
               Iterator it5 = iterableWithIndex.iterator();
               int i4 = 0;
               while (it5.hasNext()) {
                  int i5 = i4 + 1;
                  if (i4 < 0) {
                     n4.a_2.V();
                     throw null;
                  }
                  jSONObject.put((String) scoreKeys.get(i4), ((Number) it5.next()).intValue());
                  i4 = i5;
               }
               body.put("scores", jSONObject);
               JSONObject jSONObject2 = new JSONObject();
               // Each category becomes an array of {"id": n} objects; for example, vulvar photos
               // with ids 12 and 15 give "vulvar": [{"id": 12}, {"id": 15}].
               Iterator it6 = n4.a_2.C(new String[]{"vulvar", "inner", "cervix"}).iterator();
               while (it6.hasNext()) {
                  String str6 = (String) it6.next();
                  JSONArray jSONArray = new JSONArray();
                  Iterable iterable = (List) map.get(str6);
                  // A category missing from the map is sent as an empty array.
                  if (iterable == null) {
                     iterable = kotlin.collections.EmptyList.INSTANCE;
                  }
                  Iterator it7 = iterable.iterator();
                  while (it7.hasNext()) {
                     jSONArray.put(new JSONObject().put("id", ((Number) it7.next()).intValue()));
                  }
                  jSONObject2.put(str6, jSONArray);
               }
               body.put("photos", jSONObject2);
               // The finished body and the fragment go into a ClickListener, which is passed with
               // the fragment's lifecycle scope to h4.a_2.I.
               h4.a_2.I(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), null, new ClickListener(fragment, body, null), 3);
               return;
            }
         case 2:
            {
               ReportEditFragment fragment = this.fragment;
               h4.a_2.s(fragment, "this$0");
               // Opens the client picker under the tag "client_picker", the same tag the
               // inspection list checks before opening its own picker.
               new ClientSearchFragment("选择客户", new UiCallback(4, fragment)).T(fragment.l(), "client_picker");
               return;
            }
         case 3:
            {
               ReportEditFragment fragment = this.fragment;
               h4.a_2.s(fragment, "this$0");
               Calendar instance = Calendar.getInstance();
               // The dialog opens on today's date: fields 1, 2 and 5 are Calendar.YEAR, MONTH and
               // DAY_OF_MONTH. The same Calendar goes to DateSetListener, which sets the picked
               // date on it.
               new DatePickerDialog(fragment.L(), new DateSetListener(instance, fragment), instance.get(1), instance.get(2), instance.get(5)).show();
               return;
            }
         case 4:
            {
               ReportEditFragment fragment = this.fragment;
               h4.a_2.s(fragment, "this$0");
               // The category strings passed here ("vulvar", "inner" and "cervix") are the same
               // keys the save branch uses for photos and scores.
               fragment.openPhotoPicker("vulvar");
               return;
            }
         case 5:
            {
               ReportEditFragment fragment = this.fragment;
               h4.a_2.s(fragment, "this$0");
               fragment.openPhotoPicker("inner");
               return;
            }
         case 6:
            {
               ReportEditFragment fragment = this.fragment;
               h4.a_2.s(fragment, "this$0");
               fragment.openPhotoPicker("cervix");
               return;
            }
         default:
            {
               ReportEditFragment fragment = this.fragment;
               h4.a_2.s(fragment, "this$0");
               // Like saving, this branch needs a chosen client; with clientId 0 it only warns and
               // returns.
               if (fragment.clientId == 0) {
                  ToastHelper.showWarning("请先选择客户");
                  return;
               } else {
                  // With a client chosen, an ItemFormDialog bound to the fragment goes with the
                  // fragment's lifecycle scope to h4.a_2.I.
                  h4.a_2.I(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), null, new ItemFormDialog(fragment, null), 3);
                  return;
               }
            }
         }
      } catch (Throwable thrown) {
         // JSONObject.put declares the checked JSONException, which onClick cannot declare.
         // rethrow lets it, or any other throwable, leave unchanged instead of wrapped.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions (such as JSONException) without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so it cannot fail at run time and the original throwable is
      // thrown as it is. The RuntimeException return type only lets the caller write throw
      // rethrow(...).
      throw (T) thrown;
   }

}
