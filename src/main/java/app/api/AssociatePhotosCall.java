/*
 * Posts a list of photo IDs for one client as JSON and turns the reply into an AssociateResponse,
 * as one coroutine step. apply2 builds a fresh copy through create and runs invokeSuspend at once.
 * Because the HTTP call blocks on execute, the body never suspends and returns its result
 * directly. The reply's success flag, its optional data object (a count plus per-photo errors) and
 * its top-level error string each map into the response. A missing body or any thrown exception
 * yields a failure response that carries a message instead.
 */
package app.api;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import app.http.RequestBodies;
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
import http.MediaTypes;
import http.RequestBuilder;
import kotlin.collections.EmptyList;
import ranges.IndexIterator;
import ranges.IndexRange;
import responses.ResponseBody;

/**
 * 批量关联照片API Call
 */
public final class AssociatePhotosCall extends ContinuationImpl implements BinaryFunction {
    /**
     * Client ID appended to the request path; it is captured so create can copy it into each new
     * instance.
     */
    public final int $clientId;
    /**
     * Photo IDs sent as the photoIds JSON array; the elements are handed to JSONArray as they are.
     */
    public final List $photoIds;

    public AssociatePhotosCall(int clientId, List photoIds, Continuation continuation) {
        super(continuation);
        this.$clientId = clientId;
        this.$photoIds = photoIds;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AssociatePhotosCall(this.$clientId, this.$photoIds, continuation);
    }

    @Override
    public final Object apply2(Object obj, Object obj2) {
        // Casts obj to CoroutineScope and obj2 to Continuation, so callers must pass those types
        // or a ClassCastException follows.
        return ((AssociatePhotosCall) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        KotlinHelpers.throwOnFailure(obj);
        AssociateResponse associateResponse;
        try {
            JSONObject requestJson = new JSONObject();
            List photoIds = this.$photoIds;
            requestJson.put("photoIds", new JSONArray(photoIds));
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url("https://www.photo-service.example/api/client-photos/" + this.$clientId);
            String json = requestJson.toString();
            KotlinHelpers.checkNotNullExpressionValue(json, "toString(...)");
            Pattern pattern = MediaTypes.pattern;
            // The body is the serialized JSON object, for example {"photoIds":[1,2]}, sent with
            // POST and an application/json media type.
            requestBuilder.method("POST", RequestBodies.createBody(json, RequestBodies.parseMediaType("application/json")));
            HttpRequest request = requestBuilder.build();
            // The HTTP status code is never checked here, so any reply with readable text is
            // parsed as JSON; a non-JSON body throws into the catch below.
            ResponseBody responseBody = ApiClient.getHttpClient().newCall(request).execute().body;
            if (responseBody != null) {
                String responseText = responseBody.string();
                if (responseText != null) {
                    JSONObject responseJson = new JSONObject(responseText);
                    JSONObject dataJson = responseJson.optJSONObject("data");
                    String noError = null;
                    JSONArray errorsJson;
                    if (dataJson != null) {
                        errorsJson = dataJson.optJSONArray("errors");
                    } else {
                        errorsJson = null;
                    }
                    boolean success = responseJson.optBoolean("success", false);
                    AssociateData associateData;
                    if (dataJson != null) {
                        // The snake_case count wins, the camelCase one is only the fallback, and 0
                        // is the last default. For example, data {"associatedCount":3} with no
                        // associated_count gives 3.
                        int associatedCount = dataJson.optInt("associated_count", dataJson.optInt("associatedCount", 0));
                        List errors;
                        if (errorsJson != null) {
                            IndexRange range = KotlinHelpers.until(0, errorsJson.length());
                            ArrayList errorList = new ArrayList<>();
                            errors = errorList;
                            IndexIterator iterator = range.iterator();
                            while (iterator.hasNext) {
                                // optJSONObject returns null for entries that are not objects, so
                                // such entries are dropped instead of failing the whole parse.
                                JSONObject errorJson = errorsJson.optJSONObject(iterator.nextIndex());
                                AssociateError associateError;
                                if (errorJson != null) {
                                    // has decides which key is read. If photo_id is present but
                                    // not a number, optInt yields 0 and photoId is not consulted.
                                    int photoId = errorJson.has("photo_id") ? errorJson.optInt("photo_id")
                                            : errorJson.optInt("photoId");
                                    Integer boxedPhotoId = new Integer(photoId);
                                    String errorMessage = ApiClient.normalizeString(errorJson.optString("error"));
                                    associateError = new AssociateError(boxedPhotoId, errorMessage);
                                } else {
                                    associateError = null;
                                }
                                if (associateError != null) {
                                    errorList.add(associateError);
                                }
                            }
                        } else {
                            // A data object without an errors array still gets an empty error
                            // list, not a null one.
                            errors = EmptyList.INSTANCE;
                        }
                        associateData = new AssociateData(associatedCount, errors);
                    } else {
                        // With no data object, associateData stays null even when success is true.
                        associateData = null;
                    }
                    // A missing key and a JSON null both give an empty string. An empty string
                    // then becomes a null error below, so the response never holds an empty error
                    // text.
                    String errorText = responseJson.isNull("error") ? "" : responseJson.optString("error");
                    KotlinHelpers.checkNotNull(errorText);
                    String error = errorText.length() > 0 ? errorText : noError;
                    return new AssociateResponse(success, associateData, error);
                }
            }
            // Reached when the body or its text is null; the one-argument constructor builds a
            // failure response around a fixed message.
            return new AssociateResponse("\u54cd\u5e94\u4e3a\u7a7a");
        } catch (Exception exception) {
            AppLogger logger = LogHolder.logger;
            Object[] args = new Object[0];
            logger.getClass();
            AppLogger.error(args);
            String message = exception.getMessage();
            // An exception without a message falls back to a fixed text, so a failure response
            // always carries some error.
            String errorMessage = message == null ? "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25" : message;
            associateResponse = new AssociateResponse(errorMessage);
        }
        return associateResponse;
    }
}
