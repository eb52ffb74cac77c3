/*
 * A suspendable GET for one client by id that always yields an ApiResponse, whether the call
 * works, the body is empty or an exception is thrown. create copies the id into a new instance,
 * and apply2 runs it immediately.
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
 * GET for one client by id. Every path returns an ApiResponse instead of throwing.
 */
public final class GetClient extends ContinuationImpl implements BinaryFunction {
   public final int $clientId;

   public GetClient(int clientId, Continuation completion) {
      super(completion);
      this.$clientId = clientId;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      RuntimeHelpers.throwOnFailure(result);
      ApiResponse failure;
      try {
         RequestBuilder builder = new RequestBuilder();
         builder.url("https://www.service-backend.example/api/clients/" + this.$clientId);
         RequestBuilder.applyDefaults(builder);
         HttpRequest request = builder.build();
         LazyValue primary = ApiClient.primary;
         // The call blocks until the response arrives. A missing body or body text leads to the
         // empty-response result.
         ResponseBody body = ApiClient.getPrimaryValue().newCall(request).execute().body;
         if (body != null) {
            String text = body.string();
            if (text != null) {
               JSONObject resultObj = new JSONObject(text);
               // Unlike the consultant requests, message and error are passed through raw. A
               // missing key arrives as "" (from optString), not null, and the literal text "null"
               // is kept as it is.
               return new ApiResponse(resultObj.optBoolean("success", false), resultObj.optString("message"),
                     resultObj.optString("error"), 8);
            }
         }

         // Mask 10 goes with the empty-response failure, matching the other failure paths in this
         // class.
         return new ApiResponse(false, null, "响应为空", 10);
      } catch (Exception ex) {
         AppLogger.log(new Object[0]);
         String msg = ex.getMessage();
         // Network, JSON and other exceptions all land here. A null exception message is replaced
         // by a fixed network-failure text.
         failure = new ApiResponse(false, null, msg == null ? "网络请求失败" : msg, 10);
      }
      return failure;
   }

   @Override
   public final Continuation create(Object object, Continuation continuation) {
      // Apart from the completion, the report id is the only state, so create needs nothing from
      // the value argument.
      return new GetClient(this.$clientId, continuation);
   }

   @Override
   public final Object apply2(Object obj1, Object obj2) {
      return ((GetClient) this.create(obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
   }
}
