/*
 * Submits a JSON payload built by the caller as a health check report and maps the reply to a
 * HealthCheckReportResponse. apply2 builds a fresh instance through create, reusing the same
 * payload object, and runs invokeSuspend with the unit value. The payload is serialized unchanged
 * at the start of invokeSuspend. Exceptions raised while sending or parsing become a failed
 * response, while a failure handed in as the resume value is rethrown before the try.
 */
package app.api;

import java.util.regex.Pattern;

import org.json.JSONObject;

import bodies.RequestBodies;
import continuation.ResumeCallback;
import coroutineScope.TaskScope;
import coroutineSingletons.ApiDispatcher;
import coroutineSingletons.UnitValue;
import coroutines.SuspendBody;
import functions.BinaryFunction;
import http.HttpRequest;
import http.HttpResponse;
import http.MediaTypes;
import http.RequestBuilder;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;
import responses.ResponseBody;

public final class HealthCheckReportRequest extends SuspendBody implements BinaryFunction {
    public final JSONObject payload;

    public HealthCheckReportRequest(JSONObject payload, ResumeCallback completion) {
        super(completion);
        this.payload = payload;
    }

    @Override
    public final ResumeCallback create(Object value, ResumeCallback completion) {
        return new HealthCheckReportRequest(payload, completion);
    }

    @Override
    public final Object apply2(Object scope, Object completion) {
        return ((HealthCheckReportRequest) create((TaskScope) scope, (ResumeCallback) completion))
                .invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        HealthCheckReportResponse response;
        try {
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url("https://www.backend.example/api/health-check-reports");
            String jsonString = payload.toString();
            Intrinsics.checkNotNullExpressionValue(jsonString, "toString(...)");
            Pattern pattern = MediaTypes.mediaType;
            requestBuilder.method("POST", RequestBodies.create(jsonString, RequestBodies.parseMediaType("application/json")));
            HttpRequest request = requestBuilder.build();

            ApiDispatcher apiDispatcher = ApiMapper.primary;
            HttpResponse execute = ApiMapper.getPrimaryValue().newCall(request).execute();
            ResponseBody responseBody = execute.body;
            if (responseBody != null) {
                String responseText = responseBody.string();
                if (responseText != null) {
                    JSONObject root = new JSONObject(responseText);
                    // A false or missing success flag short-circuits to a failure. Its error text
                    // is the error field, or the message field when error is empty; if both are
                    // missing, the error text is an empty string, not null.
                    if (!root.optBoolean("success", false)) {
                        String errorText = root.optString("error");
                        if (errorText.length() == 0) {
                            errorText = root.optString("message");
                        }
                        int num = 6;
                        HealthCheckReportDetail detail = null;
                        String errorMessage = errorText;
                        return new HealthCheckReportResponse(false, detail, (String) null, errorMessage, num);
                    }
                    JSONObject dataObject = root.optJSONObject("data");

                    // On success, the data object, when present, is parsed into the report detail
                    // through ApiMapper.parseClientDetail; without data the detail is null.
                    HealthCheckReportDetail detail = dataObject != null ? ApiMapper.parseClientDetail(dataObject) : null;

                    String message = root.optString("message");

                    Intrinsics.checkNotNull(message);
                    // An empty message is normalized to null, so callers see either non-empty text
                    // or null.
                    String parseString = message.length() > 0 ? message : null;
                    int num = 8;

                    String errorMessage = null;
                    return new HealthCheckReportResponse(true, detail, parseString, errorMessage, num);


                }
            }
            // Reached only when the body or its text is null.
            return new HealthCheckReportResponse(false, null, null, "响应为空", 6);

        } catch (Exception e) {
            AppLogger.error(new Object[0]);
            String localizedMessage = e.getMessage();
            // Falls back to a fixed text when the exception carries no message.
            String errorMessage = localizedMessage != null ? localizedMessage : "网络请求失败";
            response = new HealthCheckReportResponse(false, null, null, errorMessage, 6);
            return response;
        }
    }
}
