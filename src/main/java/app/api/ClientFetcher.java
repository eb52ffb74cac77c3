/*
 * Loads one client record by id with a blocking GET and wraps it in a ClientResponse. invoke
 * builds a fresh instance with the same clientId through create and then runs invokeSuspend. A
 * false or missing success flag returns the reply's error text. Otherwise the data object, if
 * present, is converted by ApiMapper.parseClient. Exceptions become an unsuccessful response
 * carrying their message.
 */
package app.api;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import logging.AppLogger;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONObject;

public final class ClientFetcher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ClientResponse>, Object> {
    public final int clientId;

    public ClientFetcher(int i, Continuation<?> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.clientId = i;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> completion) {
        return new ClientFetcher(this.clientId, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super ClientResponse> continuation) {
        return ((ClientFetcher) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            Request request = new Request.Builder()
                    .url("https://www.backend.example/api/clients/" + this.clientId)
                    .get()
                    .build();
            Response execute = ApiMapper.getPrimaryValue().newCall(request).execute();
            ResponseBody responseBody = execute.body();
            String string2 = responseBody != null ? responseBody.string() : null;
            if (string2 == null) {
                return new ClientResponse(false, null, "响应为空", 6);
            }
            JSONObject jSONObject = new JSONObject(string2);
            if (!jSONObject.optBoolean("success", false)) {
                return new ClientResponse(false, null, jSONObject.optString("error"), 6);
            }
            // optJSONObject returns null when data is absent or is not an object. In that case a
            // successful reply still yields success true, but with a null client.
            JSONObject jSONObjectOptJSONObject = jSONObject.optJSONObject("data");
            Client clientParseClient = jSONObjectOptJSONObject != null ? ApiMapper.parseClient(jSONObjectOptJSONObject) : null;
            return new ClientResponse(true, clientParseClient, null, 12);
        } catch (Exception e) {
            AppLogger.error(new Object[0]);
            String message = e.getMessage();
            return new ClientResponse(false, null, message != null ? message : "网络请求失败", 6);
        }
    }
}
