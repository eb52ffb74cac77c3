/*
 * Asks the version-check endpoint whether a newer build exists and parses the reply into
 * AppUpdateInfo; apply2 creates and runs the coroutine block. The request carries a bearer token
 * from ApiSession and goes through ApiSession's client, not AppScopes' client. It returns null
 * when the body is missing, the status is not successful, the success flag is false or the data
 * object is missing. It also returns null when the fields fail validation or any Exception is
 * thrown, which is logged.
 */
package app.update;

import api.ApiSession;

import continuation.ContinuationHandle;

import coroutineScope.TaskScope;

import coroutines.SuspendBlock;

import functions.BinaryFunction;

import responses.ResponseBody;

import http.HttpResponse;
import http.RequestBuilder;

import http.HttpRequest;

import kotlin.Lazy;
import ktcore.UnitValue;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import logging.AppLogger;

import logs.LogHolder;

import org.json.JSONObject;

public final class UpdateChecker extends SuspendBlock implements BinaryFunction {

    public UpdateChecker(ContinuationHandle continuation) {
        super(continuation);
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new UpdateChecker(continuation);
    }

    @Override
    public final Object apply2(Object coroutineScope, Object continuation) {
        return ((UpdateChecker) create((TaskScope) coroutineScope, (ContinuationHandle) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            Lazy clientLazy = AppScopes.clientLazy;
            RequestBuilder builder = new RequestBuilder();
            // The query fixes the platform and sends 5 as this build's version code.
            builder.url("https://www.appvendor.example/api/app/version/check?platform=android-pad&versionCode=5");
            Lazy sessionLazy = ApiSession.sessionLazy;
            String token = ApiSession.token;
            // A null token still sends the header, carrying only the bearer prefix.
            builder.header("Authorization", "Bearer ".concat(token == null ? "" : token));
            builder.get();
            HttpRequest p = builder.build();
            HttpResponse response = ApiSession.httpClient().newCall(p).execute();
            ResponseBody body = response.body;
            if (body != null) {
                // The body is read to a string before the status is checked, so it is consumed
                // even for error replies.
                String kt = body.string();
                if (kt != null && response.isSuccessful()) {
                    JSONObject json = new JSONObject(kt);
                    // The server's own success flag must be true; a successful HTTP reply with
                    // success false or absent yields null.
                    if (json.optBoolean("success", false)) {
                        JSONObject optJSONObject = json.optJSONObject("data");
                        if (optJSONObject == null) {
                            return null;
                        }
                        // Missing fields fall back to 0 or empty strings, and the check below
                        // rejects those for the version code and the URL.
                        int optInt = optJSONObject.optInt("latestVersionCode", 0);
                        String optString = optJSONObject.optString("latestVersionName", "");
                        Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                        String optString2 = optJSONObject.optString("downloadUrl", "");
                        Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
                        String optString3 = optJSONObject.optString("updateLog", "");
                        Intrinsics.checkNotNullExpressionValue(optString3, "optString(...)");
                        AppUpdateInfo ut = new Matrix2(
                                optInt,
                                optString,
                                optString2,
                                optString3,
                                optJSONObject.optInt("minSupportedVersionCode", 0));
                        // Only a positive version code and a non-empty URL are accepted; e.g. code
                        // 0 or an empty downloadUrl gives null. The update log and minimum
                        // supported code are not checked.
                        if (ut.latestVersionCode > 0 && ut.downloadUrl.length() > 0) {
                            return ut;
                        }
                    }
                }
            }
        } catch (Exception exc) {
            // Network and JSON parsing errors both end here, and the method returns null.
            LogHolder.logger.getClass();
            AppLogger.log(new Object[0]);
        }
        return null;
    }
}
