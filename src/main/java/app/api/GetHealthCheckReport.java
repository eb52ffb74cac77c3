/*
 * A suspendable GET that fetches one health-check report by id and wraps the result in a
 * HealthCheckReportResponse. A reply marked unsuccessful, an empty body and a thrown exception
 * each produce a failure response with mask 6. A successful reply has its "data" object parsed
 * into a report detail. apply2 creates a fresh instance and runs it synchronously.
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

public final class GetHealthCheckReport extends ContinuationImpl implements BinaryFunction {
   public final int $reportId;

   public GetHealthCheckReport(int reportId, Continuation completion) {
      super(completion);
      this.$reportId = reportId;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      RuntimeHelpers.throwOnFailure($result);
      HealthCheckReportResponse failure;
      try {
         RequestBuilder builder = new RequestBuilder();
         builder.url("https://www.service-backend.example/api/health-check-reports/" + this.$reportId);
         // Unlike the consultant and client lookups, the GET method is set explicitly here instead
         // of through RequestBuilder.applyDefaults.
         builder.get();
         HttpRequest request = builder.build();
         LazyValue primary = ApiClient.primary;
         ResponseBody responseBody = ApiClient.getPrimaryValue().newCall(request).execute().body;
         if(responseBody != null) {
            String body = responseBody.string();
            if(body != null) {
               JSONObject json = new JSONObject(body);
               // A false or missing "success" returns at once with the server's error text. A
               // missing "error" key gives "", not null.
               if(!json.optBoolean("success", false)) {
                  return new HealthCheckReportResponse(false, null, null, json.optString("error"), 6);
               }

               JSONObject dataObj = json.optJSONObject("data");
               // The "data" object is parsed with ApiClient.parseClientDetail. When "data" is
               // absent or not an object, the response still reports success, with a null report.
               HealthCheckReportDetail report = dataObj != null ? ApiClient.parseClientDetail(dataObj) : null;
               // The success path uses mask 12, and passes null for both the third argument and
               // the error.
               return new HealthCheckReportResponse(true, report, null, null, 12);
            }
         }

         return new HealthCheckReportResponse(false, null, null, "响应为空", 6);
      } catch (Exception e) {
         AppLogger.log(new Object[0]);
         String message = e.getMessage();
         // Any exception, including malformed JSON, becomes a failure. A null exception message
         // falls back to a fixed network-failure text.
         failure = new HealthCheckReportResponse(false, null, null, message == null ? "网络请求失败" : message, 6);
      }

      return failure;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new GetHealthCheckReport(this.$reportId, completion);
   }

   @Override
   public final Object apply2(Object p1, Object p2) {
      return ((GetHealthCheckReport)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }
}
