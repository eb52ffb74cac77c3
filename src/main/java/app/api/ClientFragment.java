/*
 * Coroutine body that fetches a client list via a blocking GET, using the captured limit and sort
 * order, and wraps the outcome in a ClientsResponse. Failures never throw. An empty body, a reply
 * whose success flag is not true, and any exception each produce an unsuccessful ClientsResponse
 * with an error text. A successful reply hands its data value to ApiMapper.parseClientList.
 */
package app.api;

import continuation.Continuation;
import core.Unit;
import coroutines.SuspendLambda;
import functions.BinaryFunction;
import http.RequestBuilder;
import java.util.List;
import kotlin.ResultKt;
import log.LogHolder;
import logging.AppLogger;
import org.json.JSONObject;
import responses.ResponseBody;
import scope.CoroutineScope;

public final class ClientFragment extends SuspendLambda implements BinaryFunction {
    public final int $limit;
    /**
     * Inserted into the query string as is, without encoding.
     */
    public final String $sort;

    public ClientFragment(int limit, String sort, Continuation continuation) {
        super(continuation);
        this.$limit = limit;
        this.$sort = sort;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClientFragment(this.$limit, this.$sort, continuation);
    }

    @Override
    public final Object apply2(Object obj, Object obj2) {
        return ((ClientFragment) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            RequestBuilder builder = new RequestBuilder();
            // For example, limit 20 and sort "name" make the query end in ?limit=20&sort=name.
            builder.url("https://www.backend.example/api/clients?limit=" + this.$limit + "&sort=" + this.$sort);
            builder.get();
            ResponseBody responseBody = ApiMapper.getPrimaryValue().newCall(builder.build()).execute().body;
            String responseText = responseBody != null ? responseBody.string() : null;
            if (responseText == null) {
                return new ClientsResponse(false, (List) null, 0, "响应为空", 6);
            }
            JSONObject responseJson = new JSONObject(responseText);
            // Checked before data is read, so the data of a failed reply is never parsed; a
            // missing error key gives an empty string.
            if (!responseJson.optBoolean("success", false)) {
                return new ClientsResponse(false, (List) null, 0, responseJson.optString("error"), 6);
            }
            // opt returns the raw data value, possibly null or of any JSON type, and
            // parseClientList receives it unchanged.
            return new ClientsResponse(true, ApiMapper.parseClientList(responseJson.opt("data")), 0, (String) null, 12);
        } catch (Exception e) {
            LogHolder.logger.getClass();
            AppLogger.log(new Object[0]);
            String message = e.getMessage();
            return new ClientsResponse(false, (List) null, 0, message == null ? "网络请求失败" : message, 6);
        }
    }
}
