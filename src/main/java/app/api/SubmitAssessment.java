/*
 * Builds one assessment as JSON from the client id, the config id, the answer map and optional
 * photo ids, and posts it to the backend. The reply is turned into a CreateAssessmentResponse,
 * with the created record mapped into CreateAssessmentData. create copies all four inputs into a
 * fresh instance, and invoke runs it with Unit. A failed reply, an empty body or an exception all
 * produce an unsuccessful response carrying only an error text.
 */
package app.api;

import bodies.RequestBodies;
import continuation.Continuation;
import coroutineSingletons.Lazy;
import coroutineSingletons.Unit;
import coroutines.SuspendLambda;
import functions.Function2;
import http.MediaTypes;
import http.RequestBuilder;
import kotlin.ResultKt;
import logging.AppLogger;
import logs.LogHolder;
import request.Request;
import responses.ResponseBody;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Coroutine body that posts one assessment and always ends with a CreateAssessmentResponse, never
 * with a thrown exception.
 */
public final class SubmitAssessment extends SuspendLambda implements Function2 {
    /**
     * Converted with new JSONObject(answers), so each entry becomes one key in the "answers"
     * object of the request.
     */
    public final Map answers;
    public final List photoIds;
    public final int configId;
    public final int clientId;

    /**
     * clientId and configId are sent as plain numbers. photoIds may be null.
     */
    public SubmitAssessment(int clientId, int configId,
                       Map answers, List photoIds,
                       Continuation completion) {
        super(completion);
        this.clientId = clientId;
        this.configId = configId;
        this.answers = answers;
        this.photoIds = photoIds;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {

        // Each entry into the coroutine gets its own copy carrying the same inputs.
        return new SubmitAssessment(clientId, configId, answers, photoIds, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        return ((SubmitAssessment)create(p1,
                (Continuation)p2)).invokeSuspend(Unit.INSTANCE
        );
    }

    @Override
    public final Object invokeSuspend(Object source)
    {
        // A failure passed in on resumption is rethrown before the body is built.
        ResultKt.throwOnFailure(source);
        CreateAssessmentResponse response;
        try {
            JSONObject object = new JSONObject();
            int clientId = this.clientId;
            int configId = this.configId;
            Map answers = this.answers;
            Collection photoIds = this.photoIds;
            object.put("clientId", clientId);
            object.put("configId", configId);
            object.put("answers", new JSONObject(answers));
            // When photoIds is null or empty, the "photoIds" key is left out. Otherwise the ids
            // are sent as a JSON array in list order.
            if (photoIds != null) {
                // an empty photo list is left out of the request
                if (photoIds.isEmpty()) {
                    photoIds = null;
                }
                if (photoIds != null) {
                    object.put("photoIds", new JSONArray(photoIds));
                }
            }
            RequestBuilder builder = new RequestBuilder();
            builder.url("https://www.backend.example/api/assessment");
            String json = object.toString();
            Pattern pattern = MediaTypes.TYPE_PATTERN;
            builder.method("POST", RequestBodies.create(json, RequestBodies.parseMediaType("application/json")));
            Request request = builder.build();
            Lazy clientLazy = ApiClient.httpClientLazy;
            ResponseBody responseBody = ApiClient.getHttpClient().newCall(request).execute().body;
            if (responseBody != null) {
                String body = responseBody.string();
                if (body != null) {
                    JSONObject result = new JSONObject(body);
                    // An unsuccessful reply returns at once with only the server's error text,
                    // which is an empty string when the key is missing.
                    if (!result.optBoolean("success", false)) {
                        return new CreateAssessmentResponse(false, null, null, result.optString("error"), 6);
                    }
                    JSONObject data = result.optJSONObject("data");
                    CreateAssessmentData record;
                    if (data != null) {
                        int id = data.optInt("id");
                        Integer recordClientId;
                        // A missing or JSON-null client_id gives a null Integer, so callers can
                        // tell it apart from an id of 0.
                        if (data.has("client_id") && !data.isNull("client_id")) {
                            int clientIdValue = data.optInt("client_id");
                            recordClientId = Integer.valueOf(clientIdValue);
                        } else {
                            recordClientId = null;
                        }
                        // total_score takes precedence over totalScore, and the value falls back
                        // to 0.0 if neither key is present. The boxed score is therefore never
                        // null. For example, {"totalScore":12.5} gives 12.5.
                        double score = data.optDouble("total_score", data.optDouble("totalScore", 0.0));
                        Double totalScore = Double.valueOf(score);
                        String createdAtValue = data.optString("created_at");
                        // A missing created_at becomes null instead of an empty string.
                        String createdAt = createdAtValue.length() <= 0 ? null : createdAtValue;
                        record = new CreateAssessmentData(id, recordClientId, totalScore, createdAt);
                    } else {
                        record = null;
                    }
                    String messageValue = result.optString("message");
                    // An empty or missing message becomes null. A reply without data still counts
                    // as success, with a null record.
                    String message = messageValue.length() > 0 ? messageValue : null;
                    return new CreateAssessmentResponse(true, message, record, null, 8);
                }
            }
            // No body or no body text gives a failed response with a fixed error text.
            return new CreateAssessmentResponse(false, null, null, "\u54cd\u5e94\u4e3a\u7a7a", 6);
        } catch (Exception e) {
            Object[] args = new Object[0];
            AppLogger.log(args);
            String message;
            // The exception message becomes the error, with a fixed text used when the message is
            // null.
            response = new CreateAssessmentResponse(false, null, null,
                    (message = e.getMessage()) == null ? "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25" : message, 6);
        }
        return response;
    }
}
