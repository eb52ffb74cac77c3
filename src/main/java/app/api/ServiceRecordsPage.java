/*
 * Coroutine body that loads one page of service records with a blocking GET, using the captured
 * page number and page size as query parameters, and returns a ServiceRecordsResponse. An empty
 * body, a reply without a true success flag, and any exception all yield an unsuccessful response
 * with an error text. A successful reply hands its raw data value to ApiMapper.parseOrderList.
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

public final class ServiceRecordsPage extends SuspendLambda implements BinaryFunction {
    public final int $page;
    public final int $pageSize;

    public ServiceRecordsPage(int page, int pageSize, Continuation continuation) {
        super(continuation);
        this.$page = page;
        this.$pageSize = pageSize;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ServiceRecordsPage(this.$page, this.$pageSize, continuation);
    }

    @Override
    public final Object apply2(Object obj, Object obj2) {
        return ((ServiceRecordsPage) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            RequestBuilder builder = new RequestBuilder();
            // Both values go into the query string unchecked; page 2 with pageSize 20 ends it with
            // ?page=2&pageSize=20.
            builder.url("https://www.backend.example/api/services/records?page=" + this.$page + "&pageSize=" + this.$pageSize);
            builder.get();
            ResponseBody responseBody = ApiMapper.getPrimaryValue().newCall(builder.build()).execute().body;
            String responseText = responseBody != null ? responseBody.string() : null;
            if (responseText == null) {
                return new ServiceRecordsResponse(false, (List) null, "响应为空", 2);
            }
            JSONObject responseJson = new JSONObject(responseText);
            // A failed reply that lacks an error key gives an empty error string, not null.
            if (!responseJson.optBoolean("success", false)) {
                return new ServiceRecordsResponse(false, (List) null, responseJson.optString("error"), 2);
            }
            // opt passes the data value on untouched, possibly null.
            return new ServiceRecordsResponse(true, ApiMapper.parseOrderList(responseJson.opt("data")), (String) null, 4);
        } catch (Exception e) {
            LogHolder.logger.getClass();
            AppLogger.log(new Object[0]);
            String message = e.getMessage();
            // Falls back to a fixed message when the exception carries none.
            return new ServiceRecordsResponse(false, (List) null, message == null ? "网络请求失败" : message, 2);
        }
    }
}
