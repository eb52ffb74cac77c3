/*
 * Fetches institution report settings with a GET and maps the reply into an InstitutionResponse,
 * as one coroutine step. apply2 builds a fresh instance through create and runs invokeSuspend at
 * once; because execute blocks, the result comes back directly. A reply with success false keeps
 * only the server's error text. A successful reply reads five text fields out of the data object.
 * A missing body or any exception produces a failure response with a message.
 */
package app.api;

import org.json.JSONObject;

import app.log.AppLogger;
import app.log.LogHolder;
import app.util.KotlinHelpers;
import continuation.Continuation;
import coroutineScope.CoroutineScope;
import coroutineSingletons.LazyHolder;
import coroutineSingletons.Unit;
import coroutines.ContinuationImpl;
import functions.BinaryFunction;
import http.HttpRequest;
import http.RequestBuilder;
import responses.ResponseBody;

/**
 * 机构报告配置API Call
 */
public final class InstitutionReportCall extends ContinuationImpl implements BinaryFunction {

    public InstitutionReportCall(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // There is no captured state, so a copy only needs the new continuation.
        return new InstitutionReportCall(continuation);
    }

    @Override
    public final Object apply2(Object obj, Object obj2) {
        return ((InstitutionReportCall) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        KotlinHelpers.throwOnFailure(obj);
        InstitutionResponse reportResponse;
        try {
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url("https://www.photo-service.example/api/reports/institution");
            requestBuilder.get();
            HttpRequest request = requestBuilder.build();
            ResponseBody responseBody = ApiClient.getHttpClient().newCall(request).execute().body;
            if (responseBody != null) {
                String responseText = responseBody.string();
                if (responseText != null) {
                    JSONObject responseJson = new JSONObject(responseText);
                    // success defaults to false, so a reply without the flag is treated as a
                    // failure and its data is ignored. The error text may be empty here if the
                    // server sent none.
                    if (!responseJson.optBoolean("success", false)) {
                        return new InstitutionResponse(false, null, responseJson.optString("error"), 2);
                    }
                    // A successful reply without a data object still returns success, with null
                    // settings.
                    JSONObject dataJson = responseJson.optJSONObject("data");
                    // Each field accepts the snake_case key first, then the camelCase one
                    InstitutionSettings settings = dataJson != null
                            ? new InstitutionSettings(ApiClient.normalizeString(dataJson.optString("report_title", dataJson.optString("reportTitle"))),
                            ApiClient.normalizeString(dataJson.optString("institution_name", dataJson.optString("institutionName"))),
                            ApiClient.normalizeString(dataJson.optString("institution_address", dataJson.optString("institutionAddress"))),
                            ApiClient.normalizeString(dataJson.optString("institution_phone", dataJson.optString("institutionPhone"))),
                            ApiClient.normalizeString(dataJson.optString("footer_text", dataJson.optString("footerText")))) : null;
                    return new InstitutionResponse(true, settings, null, 4);
                }
            }
            // Reached when the body or its text is null.
            return new InstitutionResponse(false, null, "\u54cd\u5e94\u4e3a\u7a7a", 2);
        } catch (Exception exception) {
            AppLogger logger = LogHolder.logger;
            Object[] args = new Object[0];
            logger.getClass();
            AppLogger.error(args);
            String message;
            // Exceptions end here, including a parse failure on a non-JSON body. The message falls
            // back to a fixed text when the exception has none.
            reportResponse = new InstitutionResponse(false, null,
                    (message = exception.getMessage()) == null ? "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25" : message, 2);
        }
        return reportResponse;
    }
}
