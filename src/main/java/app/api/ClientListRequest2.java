/*
 * Fetches one page of clients from the backend and turns the JSON reply into a ClientsResponse.
 * create copies the paging and search values into a fresh instance bound to the given
 * continuation. apply2 runs that instance, and invokeSuspend sends the GET synchronously through
 * the client from ApiMapper.getPrimaryValue(). Server errors, empty bodies and exceptions inside
 * the request come back as an unsuccessful ClientsResponse instead of being thrown.
 */
package app.api;

import java.net.URLEncoder;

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

public final class ClientListRequest2 extends ContinuationImpl implements BinaryFunction {
    /**
     * offset is a raw item offset, not a page number. limit and offset both go into the query
     * string as plain integers.
     */
    public final int limit;
    public final int offset;
    public final String search;
    public final String sort;

    public ClientListRequest2(int limit, int offset, String search, String sort, Continuation continuation) {
        super(continuation);
        this.search = search;
        this.limit = limit;
        this.offset = offset;
        this.sort = sort;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClientListRequest2(this.limit, this.offset, this.search, this.sort, continuation);
    }

    @Override
    public final Object apply2(Object scope, Object completion) {
        return ((ClientListRequest2) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ClientsResponse response;
        try {
            // The search text is form-encoded. For limit 20, offset 40, sort "name" and search "a
            // b", the URL ends "?limit=20&offset=40&sort=name&search=a+b". A null search makes
            // encode throw, and the catch below handles it.
            String encodedSearch = URLEncoder.encode(this.search, "UTF-8");
            String url = "https://www.backend.example/api/clients?limit=" + this.limit + "&offset=" + this.offset
                    + "&sort=" + this.sort + "&search=" + encodedSearch;
            RequestBuilder builder = new RequestBuilder();
            builder.url(url);
            builder.get();
            HttpRequest request = builder.build();
            ResponseBody body = ApiMapper.getPrimaryValue().execute(request).response().body;
            if (body != null) {
                String text = body.string();
                if (text != null) {
                    JSONObject json = new JSONObject(text);
                    // An unsuccessful reply carries the server error, an empty list and total 0.
                    if (!json.optBoolean("success", false)) {
                        return new ClientsResponse(false, null, 0, json.optString("error"), 6);
                    }
                    JSONObject pagination = json.optJSONObject("pagination");
                    // A missing pagination object or total key gives a total of 0. The "data"
                    // value is passed to ApiMapper.parseClientList as whatever JSON type it holds.
                    response = new ClientsResponse(true, ApiMapper.parseClientList(json.opt("data")),
                            pagination != null ? pagination.optInt("total", 0) : 0, null, 8);
                    return response;
                }
            }
            // Reached when the body or its text is null, and returns a fixed error text.
            return new ClientsResponse(false, null, 0, "\u54cd\u5e94\u4e3a\u7a7a", 6);
        } catch (Exception e) {
            AppLogger.log(new Object[0]);
            String message;
            // An exception with no message falls back to a fixed network-failure text, so error is
            // not null here.
            response = new ClientsResponse(false, null, 0,
                    (message = e.getMessage()) == null ? "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25" : message, 6);
        }
        return response;
    }
}
