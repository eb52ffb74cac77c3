/*
 * Builds a JSON body from the feedback content and optional contact info, POSTs it, and maps the
 * reply to a FeedbackSubmitResponse. It follows the same create, apply2 and synchronous
 * invokeSuspend pattern as the other request blocks. A failed reply carries the server's error
 * text. A successful one carries the message and, when the reply has a data object, an optional id
 * and creation time. A missing body or a caught exception yields a failure with a fixed text or
 * the exception's message.
 */
package app.api;

import bodies.RequestBodies;
import continuation.Continuation;
import coroutineScope.CoroutineScope;
import coroutineSingletons.Unit;
import coroutines.ContinuationImpl;
import functions.BinaryFunction;
import http.HttpRequest;
import http.RequestBuilder;
import kotlin.ResultKt;
import logging.AppLogger;
import org.json.JSONObject;
import responses.ResponseBody;

/**
 * Suspend block that posts the feedback text and optional contact info, always returning a
 * FeedbackSubmitResponse instead of throwing.
 */
public final class SubmitFeedback extends ContinuationImpl implements BinaryFunction {
    public final String content;
    public final String contactInfo;

    public SubmitFeedback(final String content, final String contactInfo, final Continuation completion) {
        super(completion);
        this.content = content;
        this.contactInfo = contactInfo;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new SubmitFeedback(this.content, this.contactInfo, completion);
    }

    @Override
    public final Object apply2(final Object value, final Object value2) {
        return ((SubmitFeedback) this.create((CoroutineScope) value,
                (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        FeedbackSubmitResponse response;
        try {
            JSONObject object = new JSONObject();
            String content = this.content;
            String contactInfo = this.contactInfo;
            // JSONObject.put with a null value removes the key, so null content is left out of the
            // body rather than sent as null.
            object.put("content", content);
            // An empty contact string is treated like null. Both "" and null leave contact_info
            // out of the body entirely.
            if (contactInfo != null) {
                if (contactInfo.length() <= 0) {
                    contactInfo = null;
                }
                if (contactInfo != null) {
                    object.put("contact_info", contactInfo);
                }
            }
            RequestBuilder builder = new RequestBuilder();
            builder.url("https://www.backend.example/api/feedbacks");
            String json = object.toString();
            // Sends the serialized object with the application/json media type.
            builder.method("POST", RequestBodies.create(json, RequestBodies.parseMediaType("application/json")));
            HttpRequest request = builder.build();
            ResponseBody body = ApiClient.httpClient().newCall(request).execute().body;
            if (body != null) {
                String text = body.string();
                if (text != null) {
                    JSONObject responseJson = new JSONObject(text);
                    // A missing success key counts as false. The error text is kept as optString
                    // returns it, so it is empty rather than null when absent.
                    if (!responseJson.optBoolean("success", false)) {
                        return new FeedbackSubmitResponse(false, null, null, responseJson.optString("error"), 6);
                    }
                    JSONObject dataJson = responseJson.optJSONObject("data");
                    // Unlike created_at, the message is not turned into null when empty, so an
                    // absent message arrives as an empty string.
                    String message = responseJson.optString("message");
                    FeedbackSubmitData data;
                    if (dataJson != null) {
                        Integer id;
                        // has() tells a missing id, which gives null, apart from a present one.
                        // optInt alone would return 0 in both cases. A present but non-numeric id
                        // still becomes 0.
                        if (dataJson.has("id")) {
                            id = Integer.valueOf(dataJson.optInt("id"));
                        } else {
                            id = null;
                        }
                        String createdAt = dataJson.optString("created_at");
                        // An absent or empty created_at becomes null.
                        String createdAtOrNull = createdAt.length() > 0 ? createdAt : null;
                        data = new FeedbackSubmitData(id, createdAtOrNull);
                    } else {
                        data = null;
                    }
                    return new FeedbackSubmitResponse(true, message, data, null, 8);
                }
            }
            return new FeedbackSubmitResponse(false, null, null, "\u54cd\u5e94\u4e3a\u7a7a", 6);
        } catch (Exception e) {
            AppLogger.log(new Object[0]);
            String message = e.getMessage();
            response = new FeedbackSubmitResponse(false, null, null,
                    message == null ? "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25" : message, 6);
        }
        return response;
    }
}
