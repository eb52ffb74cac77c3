/*
 * Loads the dashboard counters from the backend and maps the JSON into a DashboardStatsResponse.
 * create builds a fresh instance on the given continuation, apply2 runs it, and invokeSuspend
 * sends the GET synchronously through the client from ApiMapper.getPrimaryValue(). Server errors,
 * empty bodies and exceptions inside the request are returned as failed responses that carry an
 * error text.
 */
package app.api;

import org.json.JSONObject;

import http.HttpRequest;
import continuation.Continuation;
import coroutines.ContinuationImpl;
import functions.BinaryFunction;
import coroutineScope.CoroutineScope;
import coroutineSingletons.Unit;
import http.RequestBuilder;
import logging.AppLogger;
import responses.ResponseBody;
import kotlin.ResultKt;

public final class DashboardStatsRequest extends ContinuationImpl implements BinaryFunction {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DashboardStatsRequest(continuation);
    }

    @Override
    public final Object apply2(Object scope, Object completion) {
        return ((DashboardStatsRequest) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this rethrows it before any network work
        // starts.
        ResultKt.throwOnFailure(result);
        DashboardStatsResponse response;
        try {
            RequestBuilder builder = new RequestBuilder();
            builder.url("https://www.backend.example/api/dashboard/stats");
            builder.get();
            HttpRequest request = builder.build();
            ResponseBody body = ApiMapper.getPrimaryValue().execute(request).response().body;
            if (body != null) {
                String text = body.string();
                if (text != null) {
                    JSONObject json = new JSONObject(text);
                    // A missing or false success flag counts as failure. A missing error key gives
                    // an empty string, not null.
                    if (!json.optBoolean("success", false)) {
                        String error = json.optString("error");
                        return new DashboardStatsResponse(false, null, error, 2);
                    }
                    JSONObject data = json.optJSONObject("data");
                    DashboardStats stats;
                    if (data != null) {
                        // Each counter falls back to 0 when its key is missing or not numeric, so
                        // a partial payload still builds a full DashboardStats.
                        int totalPhotos = data.optInt("totalPhotos", 0);
                        int todayPhotos = data.optInt("todayPhotos", 0);
                        int totalClients = data.optInt("totalClients", 0);
                        int todayClients = data.optInt("todayClients", 0);
                        int totalChecks = data.optInt("totalChecks", 0);
                        int todayChecks = data.optInt("todayChecks", 0);
                        int totalAssessments = data.optInt("totalAssessments", 0);
                        int todayAssessments = data.optInt("todayAssessments", 0);
                        int totalServices = data.optInt("totalServices", 0);
                        int todayServices = data.optInt("todayServices", 0);
                        double monthServiceAmount = data.optDouble("monthServiceAmount", 0.0);
                        int monthServiceCount = data.optInt("monthServiceCount", 0);
                        Integer latestClientId;
                        // has() chooses between null and a number. An absent key gives null, while
                        // a present key holding JSON null or a non-numeric value gives 0 from
                        // optInt.
                        if (data.has("latestClientId")) {
                            int clientId = data.optInt("latestClientId");
                            latestClientId = new Integer(clientId);
                        } else {
                            latestClientId = null;
                        }
                        stats = new DashboardStats(totalPhotos, todayPhotos, totalClients, todayClients, totalChecks,
                                todayChecks, totalAssessments, todayAssessments, totalServices, todayServices,
                                monthServiceAmount, monthServiceCount, latestClientId);
                    } else {
                        // A successful reply with no data object still returns success, but with
                        // null stats. Callers must handle both shapes.
                        stats = null;
                    }
                    return new DashboardStatsResponse(true, stats, null, 4);
                }
            }
            // Reached when the body or its text is null.
            return new DashboardStatsResponse(false, null, "\u54cd\u5e94\u4e3a\u7a7a", 2);
        } catch (Exception e) {
            AppLogger.log(new Object[0]);
            String message = e.getMessage();
            // An exception with no message falls back to a fixed network-failure text.
            String error = message == null ? "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25" : message;
            response = new DashboardStatsResponse(false, null, error, 2);
        }
        return response;
    }

    /**
     * There is no request state; the continuation is the only input.
     */
    public DashboardStatsRequest(Continuation continuation) {
        super(continuation);
    }
}
