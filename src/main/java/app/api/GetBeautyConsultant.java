/*
 * Runs as a suspendable function that GETs one beauty consultant by id from the backend and turns
 * the JSON reply into an ApiResponse. apply2 builds a fresh instance through create and runs
 * invokeSuspend at once. The request is built and executed synchronously inside that call. The
 * only state is the consultant id, copied into each new instance.
 */
package app.api;

import continuation.Continuation;
import coroutineSingletons.LazyValue;
import coroutineSingletons.Unit;
import coroutines.ContinuationImpl;
import functions.BinaryFunction;
import http.HttpRequest;
import http.RequestBuilder;
import log.AppLogger;
import org.json.JSONObject;
import responses.ResponseBody;
import runtime.RuntimeHelpers;

/**
 * One GET for a consultant by id. Every outcome, including exceptions, becomes an ApiResponse, so
 * the caller never sees a throw from the request itself.
 */
public final class GetBeautyConsultant extends ContinuationImpl implements BinaryFunction {
   public final int $consultantId;

   public GetBeautyConsultant(int consultantId, Continuation completion) {
      super(completion);
      this.$consultantId = consultantId;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      RuntimeHelpers.throwOnFailure($result);
      ApiResponse failure;
      try {
         RequestBuilder builder = new RequestBuilder();
         builder.url("https://www.service-backend.example/api/services/beauty-consultants/" + this.$consultantId);
         RequestBuilder.applyDefaults(builder);
         HttpRequest request = builder.build();
         LazyValue primary = ApiClient.primary;
         // execute() runs the call synchronously. A null body skips the parsing branch and falls
         // through to the empty-response result below.
         ResponseBody responseBody = ApiClient.getPrimaryValue().newCall(request).execute().body;
         if(responseBody != null) {
            String body = responseBody.string();
            if(body != null) {
               JSONObject json = new JSONObject(body);
               // A reply without a "success" key is treated as a failure.
               boolean success = json.optBoolean("success", false);
               String message = json.optString("message");
               // empty or literal "null" values count as absent
               String messageValue = message.length() <= 0 || RuntimeHelpers.areEqual(message, "null") ? null : message;
               // optString returns "" for a missing key, so a missing field, an empty string and
               // the literal text "null" all end up as null here.
               String error = json.optString("error");
               String errorValue = error.length() <= 0 || RuntimeHelpers.areEqual(error, "null") ? null : error;
               // The trailing 8 is passed as is to ApiResponse; its meaning depends on that
               // constructor.
               return new ApiResponse(success, messageValue, errorValue, 8);
            }
         }

         // This is reached when there is no body or no body text. It carries the fixed
         // empty-response error with mask 10.
         return new ApiResponse(false, null, "响应为空", 10);
      } catch (Exception e) {
         AppLogger.log(new Object[0]);
         String message = e.getMessage();
         // Any exception, including a JSON parse error, becomes a failed response. When the
         // exception has no message, a fixed fallback text is used instead.
         failure = new ApiResponse(false, null, message == null ? "失败" : message, 10);
      }

      return failure;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The value argument is ignored. Only the consultant id and the new completion carry over.
      return new GetBeautyConsultant(this.$consultantId, completion);
   }

   @Override
   public final Object apply2(Object p1, Object p2) {
      return ((GetBeautyConsultant)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }
}
