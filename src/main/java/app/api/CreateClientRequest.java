/*
 * Creates a client record on the backend by posting a JSON body built from the optional form
 * fields, then turns the reply into a ClientResponse. apply2 makes a fresh copy through create,
 * carrying every field to the new completion, and runs invokeSuspend with the unit value. Network,
 * JSON and parsing exceptions are caught and reported as a failed response holding the exception
 * message or a fixed fallback text. A failure passed in as the resume value is rethrown before the
 * try.
 */
package app.api;

import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import bodies.RequestBodies;
import continuation.ResumeCallback;
import coroutineScope.TaskScope;
import coroutineSingletons.ApiDispatcher;
import coroutineSingletons.UnitValue;
import coroutines.SuspendBody;
import functions.BinaryFunction;
import http.HttpRequest;
import http.HttpResponse;
import http.MediaTypes;
import http.RequestBuilder;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;
import responses.ResponseBody;

public final class CreateClientRequest extends SuspendBody implements BinaryFunction {
    public final String name;
    public final String phone;
    public final Integer age;
    public final String gender;
    public final String notes;
    public final List tags;

    public CreateClientRequest(String name, String phone, Integer age, String gender, String notes, List tags, ResumeCallback continuation) {
        super(continuation);
        this.name = name;
        this.phone = phone;
        this.age = age;
        this.gender = gender;
        this.notes = notes;
        this.tags = tags;
    }

    @Override
    public final ResumeCallback create(Object obj, ResumeCallback continuation) {
        return new CreateClientRequest(this.name, this.phone, this.age, this.gender, this.notes, this.tags, continuation);
    }

    @Override
    public final Object apply2(Object coroutineScope, Object continuation) {
        return ((CreateClientRequest) create((TaskScope) coroutineScope, (ResumeCallback) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object currentValue) {
        ClientResponse errorResponse;

        ResultKt.throwOnFailure(currentValue);
        try {
            JSONObject json = new JSONObject();
            json.put("name", this.name);
            // Phone and notes are sent only when non-empty, and age only when set, so blank form
            // fields leave their keys out of the body instead of sending empty values.
            if (this.phone != null && this.phone.length() > 0) {
                json.put("phone", this.phone);
            }
            if (this.age != null) {
                json.put("age", this.age.intValue());
            }
            if (this.gender != null) {
                // Gender is not sent as given but converted through ApiMapper.toGenderCode first.
                json.put("gender", ApiMapper.toGenderCode(this.gender));
            }
            if (this.notes != null && this.notes.length() > 0) {
                json.put("notes", this.notes);
            }
            // Tags are always included, wrapped as a JSON array.
            json.put("tags", new JSONArray(this.tags));
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url("https://www.backend.example/api/clients");
            String jsonString = json.toString();
            Intrinsics.checkNotNullExpressionValue(jsonString, "toString(...)");
            Pattern pattern = MediaTypes.mediaType;
            requestBuilder.method("POST", RequestBodies.create(jsonString, RequestBodies.parseMediaType("application/json")));
            HttpRequest request = requestBuilder.build();
            ApiDispatcher apiDispatcher = ApiMapper.primary;
            HttpResponse response = ApiMapper.getPrimaryValue().newCall(request).execute();
            ResponseBody responseBody = response.body;
            if (responseBody != null) {
                String responseText = responseBody.string();
                if (responseText != null) {
                    // The status code and the raw reply text are logged before parsing.
                    AppLogger.debug(new Object[]{Integer.valueOf(response.code), responseText});

                    JSONObject jSONObject2 = new JSONObject(responseText);
                    // success defaults to false when missing, and the client is parsed only when a
                    // data object is present; otherwise it stays null.
                    boolean success = jSONObject2.optBoolean("success", false);
                    JSONObject jsonObject = jSONObject2.optJSONObject("data");
                    Client client = jsonObject != null ? ApiMapper.parseClient(jsonObject) : null;
                    // Unlike the other requests in this package, missing message and error keys
                    // are passed on as empty strings rather than null.
                    String message = jSONObject2.optString("message");
                    String error = jSONObject2.optString("error");

                    return new ClientResponse(success, client, message, error);

                } else {
                    // A missing body and a null body text produce the same failed response.
                    errorResponse = new ClientResponse(false, (Client) null, "响应为空", 6);
                }
            } else {
                errorResponse = new ClientResponse(false, (Client) null, "响应为空", 6);
            }
        } catch (Exception e) {
            AppLogger.error(new Object[0]);
            String localizedMessage = e.getMessage();
            // The exception's own message is preferred; the fixed text is used only when it has
            // none.
            String errorMessage = localizedMessage != null ? localizedMessage : "网络请求失败";
            errorResponse = new ClientResponse(false, (Client) null, errorMessage, 6);
        }

        return errorResponse;
    }
}
