/*
 * A coroutine body that asks for the photos available to one report and maps the reply to an
 * AvailablePhotosResponse holding AvailablePhoto items. It uses the same create and apply2 pattern
 * as the other request blocks, running synchronously inside invokeSuspend. An unsuccessful reply
 * gives a failure with the server's error text. A successful one turns the data field into a list
 * with one photo per JSON object element. A missing body, or an exception caught in the try block,
 * yields a failure response.
 */
package app.api;

import continuation.Continuation;
import coroutineScope.CoroutineScope;
import coroutineSingletons.Unit;
import coroutines.ContinuationImpl;
import functions.BinaryFunction;
import http.HttpRequest;
import http.RequestBuilder;
import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import logging.AppLogger;
import org.json.JSONArray;
import org.json.JSONObject;
import responses.ResponseBody;

public final class FetchAvailablePhotos extends ContinuationImpl implements BinaryFunction {
    /**
     * Appended to the request path unchecked.
     */
    public final int reportId;

    public FetchAvailablePhotos(final int reportId, final Continuation completion) {
        super(completion);
        this.reportId = reportId;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new FetchAvailablePhotos(this.reportId, completion);
    }

    @Override
    public final Object apply2(final Object value, final Object value2) {
        return ((FetchAvailablePhotos) this.create((CoroutineScope) value,
                (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        AvailablePhotosResponse response;
        try {
            RequestBuilder builder = new RequestBuilder();
            builder.url("https://www.backend.example/api/health-check-reports/available-photos/" + this.reportId);
            builder.get();
            HttpRequest request = builder.build();
            ResponseBody body = ApiClient.httpClient().newCall(request).execute().body;
            if (body != null) {
                String text = body.string();
                if (text != null) {
                    JSONObject responseJson = new JSONObject(text);
                    // A missing success key counts as false. The error is passed on as optString
                    // returns it, so it is an empty string rather than null when absent.
                    if (!responseJson.optBoolean("success", false)) {
                        return new AvailablePhotosResponse(false, null, responseJson.optString("error"), 2);
                    }
                    // The converted array is checked for null below, so a null result and an empty
                    // array both lead to the empty list.
                    JSONArray array = ApiClient.toJsonArray(responseJson.opt("data"));
                    List photos;
                    if (array != null && array.length() > 0) {
                        // The range until(0, n) is half-open. For an array of length 3 it yields
                        // indices 0, 1 and 2.
                        IntRange range = RangesKt.until(0, array.length());
                        ArrayList photoList = new ArrayList<>();
                        photos = photoList;
                        IntIterator iterator = range.iterator();
                        while (iterator.hasNext()) {
                            // optJSONObject returns null for elements that are not objects, such
                            // as numbers or strings. Those are skipped, so the list can be shorter
                            // than the array.
                            JSONObject item = array.optJSONObject(iterator.nextInt());
                            AvailablePhoto photo;
                            if (item != null) {
                                // optInt gives 0 when id is missing or not numeric, so such photos
                                // still appear, with id 0.
                                int id = item.optInt("id");
                                String url = item.optString("url");
                                String urlOrNull = url.length() > 0 ? url : null;
                                // The snake_case key is read first, with the camelCase value as
                                // its default. For example, {"cosUrl":"x"} gives
                                // optString("cos_url", "x") = "x". When both keys exist the
                                // snake_case one wins, and when neither exists the result is
                                // empty, which then becomes null.
                                String cosUrl = item.optString("cos_url", item.optString("cosUrl"));
                                String cosUrlOrNull = cosUrl.length() > 0 ? cosUrl : null;
                                String thumbnailUrl = item.optString("thumbnail_url", item.optString("thumbnailUrl"));
                                String thumbnailUrlOrNull = thumbnailUrl.length() > 0 ? thumbnailUrl : null;
                                String createdAt = item.optString("created_at", item.optString("createdAt"));
                                String createdAtOrNull = createdAt.length() > 0 ? createdAt : null;
                                String type = item.optString("type");
                                String typeOrNull = type.length() > 0 ? type : null;
                                // The second, eighth and ninth AvailablePhoto fields are always null
                                // when built from this endpoint.
                                photo = new AvailablePhoto(id, null, urlOrNull, cosUrlOrNull, thumbnailUrlOrNull,
                                        createdAtOrNull, typeOrNull, null, null);
                            } else {
                                photo = null;
                            }
                            if (photo != null) {
                                photoList.add(photo);
                            }
                        }
                    } else {
                        // Kotlin's shared immutable empty list is used instead of a new ArrayList,
                        // so callers must not add to the returned list.
                        photos = EmptyList.INSTANCE;
                    }
                    return new AvailablePhotosResponse(true, photos, null, 4);
                }
            }
            return new AvailablePhotosResponse(false, null, "\u54cd\u5e94\u4e3a\u7a7a", 2);
        } catch (Exception e) {
            AppLogger.log(new Object[0]);
            String message = e.getMessage();
            response = new AvailablePhotosResponse(false, null,
                    message == null ? "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25" : message, 2);
        }
        return response;
    }
}
