/*
 * Loads one page of a client's service records with a blocking GET and returns them in a
 * ServiceRecordsResponse. invokeSuspend builds the query from the three constructor ints. On a
 * successful reply it hands the raw data value to ApiMapper.parseOrderList and wraps the list that
 * comes back. Server rejections, empty bodies and exceptions all come back as responses with
 * success false.
 */
package app.api;

import java.util.Iterator;
import java.util.List;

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
import logging.AppLogger;
import logs.LogHolder;
import responses.ResponseBody;

public final class ServiceRecordsLoader extends SuspendLambda implements BinaryFunction {
    public final int page;
    public final int pageSize;
    public final int clientId;
    public ServiceRecordsLoader(int page, int pageSize, int clientId, Continuation continuation) {
        super(continuation);
        this.page = page;
        this.pageSize = pageSize;
        this.clientId = clientId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ServiceRecordsLoader(this.page, this.pageSize, this.clientId, continuation);
    }

    @Override
    public final Object apply2(Object scope, Object continuation) {
        return ((ServiceRecordsLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ServiceRecordsResponse response;

        ResultKt.throwOnFailure(result);
        try {
            RequestBuilder requestBuilder = new RequestBuilder();
            // Values go into the query as plain integers: page 2, pageSize 20 and clientId 7 give
            // ?page=2&pageSize=20&clientId=7.
            requestBuilder.url("https://www.service.example/api/services/records?page=" + this.page + "&pageSize=" + this.pageSize + "&clientId=" + this.clientId);
            requestBuilder.get();
            HttpRequest request = requestBuilder.build();
            ApiDispatcher dispatcher = ApiMapper.dispatcher;
            ResponseBody body = ApiMapper.getPrimaryValue().newCall(request).execute().body;
            if (body != null) {
                String responseText = body.string();
                if (responseText != null) {
                    JSONObject json = new JSONObject(responseText);
                    // A missing or false success field counts as a rejection and returns the
                    // server's error string, which is empty when absent.
                    if (!json.optBoolean("success", false)) {
                        return new ServiceRecordsResponse(false, (List) null, json.optString("error"), 2);
                    }
                    // opt returns the data value untyped, so parseOrderList receives whatever JSON
                    // type the server sent, or null if the key is absent.
                    Object data = json.opt("data");
                    AppLogger appLogger = LogHolder.logger;
                    Object[] logArgs = new Object[0];
                    appLogger.getClass();
                    AppLogger.debug(logArgs);

                    List records = ApiMapper.parseOrderList(data);
                    records.size();
                    AppLogger.debug();
                    // The loop casts each element to ServiceRecord to read recordId. An element of
                    // another type would throw ClassCastException, which the catch below turns
                    // into a failure response.
                    Iterator it = records.iterator();
                    while (it.hasNext()) {
                        AppLogger recordLogger = LogHolder.logger;
                        int recordId = ((ServiceRecord) it.next()).recordId;
                        Object[] recordLogArgs = new Object[0];
                        recordLogger.getClass();
                        AppLogger.debug(recordLogArgs);
                    }
                    return new ServiceRecordsResponse(true, records, null, 4);
                }
            }
            // Reached when the body or its text is null.
            return new ServiceRecordsResponse(false, (List) null, "响应为空", 2);
        } catch (Exception e) {
            AppLogger errorLogger = LogHolder.logger;
            Object[] errorLogArgs = new Object[0];
            errorLogger.getClass();
            AppLogger.error(errorLogArgs);

            String message = e.getMessage();
            if (message == null) message = "网络请求失败";
            response = new ServiceRecordsResponse(false, (List) null, message, 2);
        }
        return response;
    }
}
