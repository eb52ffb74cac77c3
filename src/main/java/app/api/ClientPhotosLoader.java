/*
 * Fetches one client's photos from the service with a blocking GET and turns the JSON reply into a
 * ClientPhotosResponse. create copies clientId into a new instance bound to a fresh continuation,
 * and apply2 runs that copy straight to invokeSuspend. invokeSuspend does the request, the parsing
 * and the error mapping in one pass. Failures inside the request and parsing come back as a
 * response with success false and an error text, not as an exception.
 */
package app.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import continuation.Continuation;
import coroutineScope.CoroutineScope;
import coroutineSingletons.ApiDispatcher;
import coroutineSingletons.Unit;
import coroutines.SuspendLambda;
import functions.BinaryFunction;
import http.HttpRequest;
import http.RequestBuilder;
import kotlin.ResultKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import logging.AppLogger;
import logs.LogHolder;
import responses.ResponseBody;

public final class ClientPhotosLoader extends SuspendLambda implements BinaryFunction {
    public final int clientId;
    public ClientPhotosLoader(int clientId, Continuation continuation) {
        super(continuation);
        this.clientId = clientId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClientPhotosLoader(this.clientId, continuation);
    }

    @Override
    public final Object apply2(Object scope, Object continuation) {
        return ((ClientPhotosLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ClientPhotosResponse response;

        // Rethrows if the resumed result carries a failure. This runs before the try block, so
        // such a failure is not turned into an error response.
        ResultKt.throwOnFailure(result);
        try {
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url("https://www.service.example/api/client-photos/" + this.clientId);
            requestBuilder.get();
            HttpRequest request = requestBuilder.build();
            ApiDispatcher dispatcher = ApiMapper.dispatcher;
            ResponseBody body = ApiMapper.getPrimaryValue().newCall(request).execute().body;
            if (body != null) {
                String responseText = body.string();
                if (responseText != null) {
                    JSONObject json = new JSONObject(responseText);
                    // A missing or non-true success field counts as failure and returns the
                    // server's error string. optString gives an empty string when the key is
                    // absent.
                    if (!json.optBoolean("success", false)) {
                        return new ClientPhotosResponse(false, (List) null, json.optString("error"), 2);
                    }
                    JSONObject data = json.optJSONObject("data");
                    JSONArray photos = data != null ? data.optJSONArray("photos") : null;
                    List photoList;
                    if (photos != null) {
                        // Walks indices 0 to length minus one. Entries that are not JSON objects
                        // give no photo and are dropped, so the result can be shorter than the
                        // array.
                        IntRange indices = RangesKt.until(0, photos.length());
                        ArrayList parsedPhotos = new ArrayList();
                        photoList = parsedPhotos;
                        IntIterator intIterator = indices.iterator();
                        while (intIterator.hasNext()) {
                            JSONObject photoJson = photos.optJSONObject(intIterator.nextInt());
                            CloudPhoto cloudPhoto;
                            if (photoJson != null) {
                                int id = photoJson.optInt("id");
                                String url = photoJson.optString("url");
                                Intrinsics.checkNotNull(url);
                                // An empty string means the key was missing, so it becomes null. A
                                // photo with no url is still added, with a null url.
                                if (url.length() <= 0) {
                                    url = null;
                                }
                                String thumbnailUrl = photoJson.optString("thumbnailUrl");
                                Intrinsics.checkNotNull(thumbnailUrl);
                                if (thumbnailUrl.length() <= 0) {
                                    thumbnailUrl = null;
                                }
                                // Camel-case thumbnailUrl wins. Only when it is absent or empty is
                                // snake-case thumbnail_url read, so {"thumbnail_url":"t.jpg"}
                                // alone gives t.jpg.
                                if (thumbnailUrl == null) {
                                    thumbnailUrl = photoJson.optString("thumbnail_url");
                                    Intrinsics.checkNotNull(thumbnailUrl);
                                    if (thumbnailUrl.length() <= 0) {
                                        thumbnailUrl = null;
                                    }
                                }
                                // created_at is read first. The camel-case createdAt value is the
                                // fallback when created_at is absent.
                                String createdAt = photoJson.optString("created_at", photoJson.optString("createdAt"));
                                Intrinsics.checkNotNull(createdAt);
                                if (createdAt.length() <= 0) {
                                    createdAt = null;
                                }
                                cloudPhoto = new CloudPhoto(id, url, thumbnailUrl, createdAt);
                            } else {
                                cloudPhoto = null;
                            }
                            if (cloudPhoto != null) {
                                parsedPhotos.add(cloudPhoto);
                            }
                        }
                    } else {
                        // A reply with success true but no data object or no photos array still
                        // succeeds, with an empty list.
                        photoList = EmptyList.INSTANCE;
                    }
                    return new ClientPhotosResponse(true, photoList, null, 4);
                }
            }
            // Reached when the body or its text is null.
            return new ClientPhotosResponse(false, (List) null, "响应为空", 2);
        } catch (Exception e) {
            AppLogger appLogger = LogHolder.logger;
            Object[] logArgs = new Object[0];
            appLogger.getClass();
            AppLogger.error(logArgs);

            String message = e.getMessage();
            if (message == null) message = "网络请求失败";
            response = new ClientPhotosResponse(false, (List) null, message, 2);
        }
        return response;
    }
}
