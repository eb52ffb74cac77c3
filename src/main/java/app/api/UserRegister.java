/*
 * Registers a user by posting phone, code, password, nickname and a fixed platform tag as JSON.
 * ApiMapper.parseLoginResponse then builds the LoginResponse from the HTTP status and the body.
 * invoke copies the four captured strings into a fresh instance through create and runs
 * invokeSuspend, which performs the blocking POST. A missing body or any exception yields an
 * unsuccessful LoginResponse whose message describes the failure.
 */
package app.api;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import logging.AppLogger;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONObject;

public final class UserRegister extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super LoginResponse>, Object> {
    public final String phone;
    public final String code;
    public final String password;
    public final String nickname;

    public UserRegister(String str, String str2, String str3, String str4, Continuation<?> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.phone = str;
        this.code = str2;
        this.password = str3;
        this.nickname = str4;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation<?> completion) {
        return new UserRegister(this.phone, this.code, this.password, this.nickname, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super LoginResponse> continuation) {
        return ((UserRegister) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            JSONObject jSONObject = new JSONObject();
            String str = this.phone;
            String str2 = this.code;
            String str3 = this.password;
            String str4 = this.nickname;
            // org.json's put with a null value removes the key instead of storing a null, so any
            // null argument is simply left out of the body.
            jSONObject.put("phone", str);
            jSONObject.put("code", str2);
            jSONObject.put("password", str3);
            jSONObject.put("nickname", str4);
            // platform is a fixed literal rather than a constructor argument.
            jSONObject.put("platform", "android_pad");
            Request request = new Request.Builder()
                    .url("https://www.backend.example/api/auth/register")
                    .method("POST", RequestBody.create(jSONObject.toString(), MediaType.get("application/json")))
                    .build();
            Response execute = ApiMapper.getPrimaryValue().newCall(request).execute();
            ResponseBody responseBody = execute.body();
            String string2 = responseBody != null ? responseBody.string() : null;
            // Unlike the other requests in this package, the HTTP status code is handed to the
            // parser along with the body.
            return string2 == null ? new LoginResponse(false, "响应为空", null, 10) : ApiMapper.parseLoginResponse(execute.code(), string2);
        } catch (Exception e) {
            AppLogger.error(new Object[0]);
            String message = e.getMessage();
            // The second argument carries the failure text, and the third is left null.
            return new LoginResponse(false, message != null ? message : "网络请求失败", null, 10);
        }
    }
}
