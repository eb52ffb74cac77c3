/*
 * A suspendable request that POSTs updated consultant fields as JSON to the consultant's URL and
 * maps the reply to an ApiResponse. Optional fields are left out of the body when they are null,
 * and the name key is dropped by org.json when the name is null. Empty and "null" message or error
 * values become null. Any exception becomes a failure with mask 10. create copies the four fields,
 * and apply2 runs a fresh instance at once.
 */
package app.api;

import bodies.RequestBodies;
import continuation.Continuation;
import coroutineSingletons.LazyValue;
import coroutineSingletons.Unit;
import coroutines.ContinuationImpl;
import functions.BinaryFunction;
import http.HttpRequest;
import http.MediaTypes;
import http.RequestBuilder;
import java.util.regex.Pattern;
import log.AppLogger;
import org.json.JSONObject;
import responses.ResponseBody;
import runtime.RuntimeHelpers;

public final class UpdateBeautyConsultant extends ContinuationImpl implements BinaryFunction {
   public final int $consultantId;
   public final Boolean $isActive;
   public final String $name;
   public final String $phone;

   public UpdateBeautyConsultant(int consultantId, Boolean isActive, String name, String phone, Continuation completion) {
      super(completion);
      this.$name = name;
      this.$phone = phone;
      this.$isActive = isActive;
      this.$consultantId = consultantId;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      RuntimeHelpers.throwOnFailure($result);
      ApiResponse failure;
      try {
         // name is always put, but org.json's put with a null value removes the key, so a null
         // name is left out of the body.
         JSONObject bodyJson = (new JSONObject()).put("name", this.$name);
         String phone = this.$phone;
         // phone and isActive are added only when they are non-null. The server can then tell
         // "unchanged" (key absent) apart from an explicit false for isActive.
         if(phone != null) {
            bodyJson.put("phone", phone);
         }

         Boolean isActive = this.$isActive;
         if(isActive != null) {
            bodyJson.put("isActive", isActive.booleanValue());
         }

         RequestBuilder builder = new RequestBuilder();
         builder.url("https://www.service-backend.example/api/services/beauty-consultants/" + this.$consultantId);
         String payload = bodyJson.toString();
         Pattern pattern = MediaTypes.PATTERN;
         // The update is sent as a POST to the same path that GetBeautyConsultant reads with GET.
         builder.post(RequestBodies.create(payload, RequestBodies.parseMediaType("application/json")));
         HttpRequest request = builder.build();
         LazyValue primary = ApiClient.primary;
         ResponseBody responseBody = ApiClient.getPrimaryValue().newCall(request).execute().body;
         if(responseBody != null) {
            String body = responseBody.string();
            if(body != null) {
               JSONObject json = new JSONObject(body);
               boolean success = json.optBoolean("success", false);
               String message = json.optString("message");
               // empty or literal "null" values count as absent
               String messageValue = message.length() <= 0 || RuntimeHelpers.areEqual(message, "null") ? null : message;
               String error = json.optString("error");
               String errVal = error.length() <= 0 || RuntimeHelpers.areEqual(error, "null") ? null : error;
               return new ApiResponse(success, messageValue, errVal, 8);
            }
         }

         // An absent body or body text gives the empty-response failure with mask 10, the same
         // mask used for exceptions below.
         return new ApiResponse(false, null, "响应为空", 10);
      } catch (Exception e) {
         AppLogger.log(new Object[0]);
         String message = e.getMessage();
         // Any exception becomes a failure. A null exception message is replaced by a fixed
         // failure text.
         failure = new ApiResponse(false, null, message == null ? "失败" : message, 10);
      }

      return failure;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The constructor's arguments are in the order id, isActive, name, phone, which is not the
      // order the fields are assigned, so keep this call in that order.
      return new UpdateBeautyConsultant(this.$consultantId, this.$isActive, this.$name, this.$phone, completion);
   }

   @Override
   public final Object apply2(Object p1, Object p2) {
      return ((UpdateBeautyConsultant)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }
}
