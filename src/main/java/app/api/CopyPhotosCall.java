/*
 * Copies a set of photos to a client as a suspendable task. create carries the client id and id
 * list into a new instance, and apply2 runs it. invokeSuspend POSTs the ids as JSON, maps error
 * statuses to fixed messages and parses the copied id pairs from the reply. Failures of any kind
 * come back as a CopyPhotosResponse built from a message, never as a thrown exception.
 */
package app.api;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import app.logging.AppLogger;
import bodies.RequestBodies;
import continuation.Continuation;
import coroutineSingletons.LazyValue;
import coroutineSingletons.Unit;
import coroutines.ContinuationImpl;
import functions.BinaryFunction;
import http.HttpRequest;
import http.HttpResponse;
import http.MediaTypes;
import http.RequestBuilder;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import responses.ResponseBody;

public final class CopyPhotosCall extends ContinuationImpl implements BinaryFunction {
   /**
    * Each element must be a Number; anything else fails the cast while the body is built and ends
    * in the catch with the exception's message.
    */
   public final List photoIds;
   public final int clientId;

   public CopyPhotosCall(int clientId, List photoIds, Continuation completion) {
      super(completion);
      this.photoIds = photoIds;
      this.clientId = clientId;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CopyPhotosCall(this.clientId, this.photoIds, completion);
   }

   @Override
   public final Object apply2(Object p1, Object p2) {
      return ((CopyPhotosCall) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      CopyPhotosResponse copyResponse;
      try {
         JSONArray photoIdsArray = new JSONArray();
         Iterator iterator = this.photoIds.iterator();

         // Ids are narrowed to int in list order, so the list [3, 7] with client 12 sends photoIds
         // [3,7] and clientId 12 in one JSON object.
         while (iterator.hasNext()) {
            photoIdsArray.put(((Number) iterator.next()).intValue());
         }

         JSONObject requestBodyJson = new JSONObject().put("photoIds", photoIdsArray).put("clientId", this.clientId);
         RequestBuilder builder = new RequestBuilder();
         builder.url("https://www.photo-service.example/api" + "/services/photos/copy");
         String requestBodyText = requestBodyJson.toString();
         Pattern mediaTypePattern = MediaTypes.pattern;
         builder.method("POST", RequestBodies.create(requestBodyText, RequestBodies.parseMediaType("application/json")));
         HttpRequest request = builder.build();
         LazyValue primary = ApiClient.primary;
         HttpResponse response = ApiClient.getPrimaryValue().newCall(request).execute();
         ResponseBody responseBodyObj = response.body;
         // A missing body or body text falls through to the empty-response result below.
         if (responseBodyObj != null) {
            String responseBody = responseBodyObj.string();
            if (responseBody != null) {
               // Map HTTP error status codes to user-facing messages
               int code = response.code;
               String statusMessage;
               // Only 401, 403, 404 and 5xx stop here; any other code, such as 400, goes on to
               // parse the body, which is read before the code is checked.
               if (code == 401) {
                  statusMessage = "登录已过期，请重新登录";
               } else if (code == 403) {
                  statusMessage = "账号或密码错误，请重新登录";
               } else if (code == 404) {
                  statusMessage = "请求的资源不存在";
               } else if (500 <= code && code < 600) {
                  statusMessage = "服务器暂时无法响应，请稍后重试";
               } else {
                  statusMessage = null;
               }

               if (statusMessage != null) {
                  return new CopyPhotosResponse(statusMessage);
               }

               JSONObject responseJson = new JSONObject(responseBody);
               JSONObject dataJson = responseJson.optJSONObject("data");
               ArrayList copiedPhotos = new ArrayList<>();
               // A missing data object or a missing copied array leaves the list empty rather than
               // failing.
               if (dataJson != null) {
                  JSONArray copiedJson = dataJson.optJSONArray("copied");
                  if (copiedJson != null) {
                     int length = copiedJson.length();

                     for (int i = 0; i < length; i++) {
                        JSONObject copiedObj = copiedJson.getJSONObject(i);
                        // Unlike the photo listing, camelCase keys are tried first here and
                        // snake_case second. has and isNull decide, so an id of 0 is kept while a
                        // missing or JSON null id becomes null.
                        Integer originalId = copiedObj.has("originalId") && !copiedObj.isNull("originalId") ? Integer.valueOf(copiedObj.optInt("originalId")) : (copiedObj.has("original_id") && !copiedObj.isNull("original_id") ? Integer.valueOf(copiedObj.optInt("original_id")) : null);
                        Integer newId = copiedObj.has("newId") && !copiedObj.isNull("newId") ? Integer.valueOf(copiedObj.optInt("newId")) : (copiedObj.has("new_id") && !copiedObj.isNull("new_id") ? Integer.valueOf(copiedObj.optInt("new_id")) : null);
                        String cosUrl = copiedObj.optString("cosUrl");
                        if (cosUrl.length() == 0) {
                           cosUrl = copiedObj.optString("cos_url");
                           if (cosUrl.length() == 0) {
                              cosUrl = null;
                           }
                        }

                        // The URL is treated as absent when it is empty under both keys or when it
                        // reads null.
                        if (cosUrl == null || Intrinsics.areEqual(cosUrl, "null")) {
                           cosUrl = null;
                        }

                        copiedPhotos.add(new CopiedPhoto(originalId, newId, cosUrl));
                     }
                  }
               }

               // success comes only from the body, so a 200 reply without a true success flag
               // still returns the parsed copies with success false.
               boolean success = responseJson.optBoolean("success", false);
               CopyPhotosData copyData = new CopyPhotosData(copiedPhotos);
               String error = responseJson.optString("error");
               String errorOrNull = error.length() > 0 && !Intrinsics.areEqual(error, "null") ? error : null;
               return new CopyPhotosResponse(success, copyData, errorOrNull);
            }
         }

         return new CopyPhotosResponse("响应为空");
      } catch (Exception e) {
         // Any exception, including a JSON parse error or a failed cast, is logged and turned into
         // a message-only response, falling back to a fixed text when the message is null.
         AppLogger.error(new Object[0]);
         String message = e.getMessage();
         copyResponse = new CopyPhotosResponse(message == null ? "网络请求失败" : message);
      }

      return copyResponse;
   }
}
