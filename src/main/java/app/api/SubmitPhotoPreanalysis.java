/*
 * A suspendable POST of an AI pre-analysis text and status for one photo. The reply becomes an
 * AIPreanalysisResponse. The request runs synchronously inside invokeSuspend. When it throws, the
 * exception type is mapped to a user-facing message. create copies the photo id, analysis and
 * status, and apply2 runs a fresh instance at once.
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
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.regex.Pattern;
import javax.net.ssl.SSLException;
import log.AppLogger;
import org.json.JSONObject;
import responses.ResponseBody;
import runtime.RuntimeHelpers;

public final class SubmitPhotoPreanalysis extends ContinuationImpl implements BinaryFunction {
   public final String $analysis;
   public final int $photoId;
   public final int $status;

   public SubmitPhotoPreanalysis(int photoId, String analysis, int status, Continuation completion) {
      super(completion);
      this.$photoId = photoId;
      this.$analysis = analysis;
      this.$status = status;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      RuntimeHelpers.throwOnFailure($result);
      AIPreanalysisResponse failure;
      try {
         JSONObject bodyJson = new JSONObject();
         // The body always has both keys, "analysis" and "status". Under org.json a null analysis
         // removes its key instead of sending null.
         bodyJson.put("analysis", this.$analysis);
         bodyJson.put("status", this.$status);
         RequestBuilder builder = new RequestBuilder();
         builder.url("https://www.service-backend.example/api/photos/" + this.$photoId + "/ai-preanalysis");
         String payload = bodyJson.toString();
         Pattern pattern = MediaTypes.PATTERN;
         // The JSON text is sent as the POST body with the media type application/json.
         builder.post(RequestBodies.create(payload, RequestBodies.parseMediaType("application/json")));
         HttpRequest request = builder.build();
         LazyValue primary = ApiClient.primary;
         ResponseBody responseBody = ApiClient.getPrimaryValue().newCall(request).execute().body;
         if(responseBody != null) {
            String body = responseBody.string();
            if(body != null) {
               JSONObject json = new JSONObject(body);
               JSONObject dataJson = json.optJSONObject("data");
               // "data" is parsed whether or not "success" is true, so a failed reply can still
               // carry a parsed result.
               AIPreanalysis aiResult = dataJson != null ? ApiClient.parseAiResult(dataJson) : null;
               boolean success = json.optBoolean("success", false);
               String error = json.optString("error");
               // Only an empty error, which includes a missing key, becomes null. Unlike the
               // consultant requests, the literal text "null" is kept.
               String errorValue = error.length() != 0 ? error : null;
               return new AIPreanalysisResponse(success, aiResult, errorValue);
            }
         }

         // This is reached when the body or its text is null. The one-argument constructor takes
         // just the error text.
         return new AIPreanalysisResponse("响应为空");
      } catch (Exception e) {
         AppLogger.log(new Object[0]);
         String message;
         // The order of these checks matters. UnknownHostException, SocketTimeoutException and
         // SSLException are all IOException subclasses, so if the IOException check came first,
         // their specific messages would never be reached.
         if(e instanceof UnknownHostException) {
            message = "网络无法连接，请检查 WiFi 或移动网络";
         } else if(e instanceof SocketTimeoutException) {
            message = "网络请求超时，请检查网络后重试";
         } else if(e instanceof SSLException) {
            message = "网络安全连接失败，请检查网络环境";
         } else if(e instanceof IOException) {
            message = "网络连接异常，请检查网络后重试";
         } else {
            // An exception that is not an IOException, JSON errors included, shows its own
            // message, or a fixed retry text when it has none.
            message = e.getMessage();
            if(message == null) {
               message = "操作失败，请稍后重试";
            }
         }

         failure = new AIPreanalysisResponse(message);
      }

      return failure;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SubmitPhotoPreanalysis(this.$photoId, this.$analysis, this.$status, completion);
   }

   @Override
   public final Object apply2(Object p1, Object p2) {
      return ((SubmitPhotoPreanalysis)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }
}
