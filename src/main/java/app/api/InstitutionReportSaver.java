/*
 * Sends the institution's report header settings to the service as a JSON POST and reports whether
 * the server accepted them. create copies the five constructor strings into a fresh instance.
 * invokeSuspend encodes each string as a JSON field, posts the body with a blocking call, then
 * reads success, message and error from the reply. Failures during the request, including
 * exceptions, come back as an ApiResponse with success false instead of being thrown.
 */
package app.api;

import java.util.regex.Pattern;

import org.json.JSONObject;

import bodies.RequestBodies;
import continuation.Continuation;
import coroutineScope.CoroutineScope;
import coroutineSingletons.ApiDispatcher;
import coroutineSingletons.Unit;
import coroutines.SuspendLambda;
import functions.BinaryFunction;
import http.HttpRequest;
import http.MediaTypes;
import http.RequestBuilder;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;
import logs.LogHolder;
import responses.ResponseBody;

public final class InstitutionReportSaver extends SuspendLambda implements BinaryFunction {
    public final String reportTitle;
    public final String institutionName;
    public final String institutionAddress;
    public final String institutionPhone;
    public final String footerText;
    public InstitutionReportSaver(String reportTitle, String institutionName, String institutionAddress, String institutionPhone, String footerText, Continuation continuation) {
        super(continuation);
        this.reportTitle = reportTitle;
        this.institutionName = institutionName;
        this.institutionAddress = institutionAddress;
        this.institutionPhone = institutionPhone;
        this.footerText = footerText;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new InstitutionReportSaver(this.reportTitle, this.institutionName, this.institutionAddress, this.institutionPhone, this.footerText, continuation);
    }

    @Override
    public final Object apply2(Object scope, Object continuation) {
        return ((InstitutionReportSaver) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ApiResponse response;

        // Rethrows a failed resume result before the try block, so that case escapes as an
        // exception rather than an error response.
        ResultKt.throwOnFailure(result);
        try {
            // All five fields follow one rule: a null or empty string is written as
            // JSONObject.NULL, so the key is still sent with a JSON null. Calling put with a plain
            // null would drop the key instead. For example, an empty institutionPhone becomes
            // "institution_phone": null.
            JSONObject requestJson = new JSONObject();
            String reportTitle = this.reportTitle;
            Object reportTitleValue = reportTitle;
            if (reportTitle != null) {
                // Emptiness is checked first, and the null left by that check is then swapped for
                // JSONObject.NULL. The null branch and the empty branch end at the same value.
                if (reportTitle.length() <= 0) {
                    reportTitleValue = null;
                }
                if (reportTitleValue == null) {
                    reportTitleValue = JSONObject.NULL;
                }
            } else {
                reportTitleValue = JSONObject.NULL;
            }
            requestJson.put("report_title", reportTitleValue);
            String institutionName = this.institutionName;
            Object institutionNameValue = institutionName;
            if (institutionName != null) {
                if (institutionName.length() <= 0) {
                    institutionNameValue = null;
                }
                if (institutionNameValue == null) {
                    institutionNameValue = JSONObject.NULL;
                }
            } else {
                institutionNameValue = JSONObject.NULL;
            }
            requestJson.put("institution_name", institutionNameValue);
            String institutionAddress = this.institutionAddress;
            Object institutionAddressValue = institutionAddress;
            if (institutionAddress != null) {
                if (institutionAddress.length() <= 0) {
                    institutionAddressValue = null;
                }
                if (institutionAddressValue == null) {
                    institutionAddressValue = JSONObject.NULL;
                }
            } else {
                institutionAddressValue = JSONObject.NULL;
            }
            requestJson.put("institution_address", institutionAddressValue);
            String institutionPhone = this.institutionPhone;
            Object institutionPhoneValue = institutionPhone;
            if (institutionPhone != null) {
                if (institutionPhone.length() <= 0) {
                    institutionPhoneValue = null;
                }
                if (institutionPhoneValue == null) {
                    institutionPhoneValue = JSONObject.NULL;
                }
            } else {
                institutionPhoneValue = JSONObject.NULL;
            }
            requestJson.put("institution_phone", institutionPhoneValue);
            String footerText = this.footerText;
            Object footerTextValue = footerText;
            if (footerText != null) {
                if (footerText.length() <= 0) {
                    footerTextValue = null;
                }
                if (footerTextValue == null) {
                    footerTextValue = JSONObject.NULL;
                }
            } else {
                footerTextValue = JSONObject.NULL;
            }
            requestJson.put("footer_text", footerTextValue);
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url("https://www.service.example/api/reports/institution");
            String requestText = requestJson.toString();
            Pattern mediaTypePattern = MediaTypes.PATTERN;
            // The body is the serialized JSON text, sent with method POST and an application/json
            // media type.
            requestBuilder.method("POST", RequestBodies.create(requestText, RequestBodies.getMediaType("application/json")));
            HttpRequest request = requestBuilder.build();
            ApiDispatcher dispatcher = ApiMapper.dispatcher;
            // execute blocks the current thread until the reply arrives. The HTTP status is not
            // read here, so only the JSON body decides success.
            ResponseBody body = ApiMapper.getPrimaryValue().newCall(request).execute().body;
            if (body != null) {
                String responseText = body.string();
                if (responseText != null) {
                    JSONObject json = new JSONObject(responseText);
                    // success defaults to false when missing, so a body without it reads as a
                    // rejection.
                    boolean success = json.optBoolean("success", false);
                    String message = json.optString("message");
                    // Both an empty string and the literal text null count as no message. The same
                    // rule applies to error below.
                    String messageValue = message.length() <= 0 || Intrinsics.areEqual(message, "null") ? null : message;
                    String error = json.optString("error");
                    String errorValue = error.length() <= 0 || Intrinsics.areEqual(error, "null") ? null : error;
                    return new ApiResponse(success, messageValue, errorValue, 8);
                }
            }
            // Used when the reply has no body or its text is null.
            return new ApiResponse(false, null, "响应为空", 10);
        } catch (Exception e) {
            AppLogger appLogger = LogHolder.logger;
            Object[] logArgs = new Object[0];
            appLogger.getClass();
            AppLogger.error(logArgs);

            String message = e.getMessage();
            if (message == null) message = "网络请求失败";
            response = new ApiResponse(false, null, message, 10);
        }
        return response;
    }
}
