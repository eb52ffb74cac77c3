/*
 * Fetches the photos available for one client as a suspendable task. create copies the captured
 * client id into a fresh instance, apply2 builds one and runs invokeSuspend, and invokeSuspend
 * performs a GET, maps error statuses to fixed messages and parses the JSON data array into
 * AvailablePhoto entries. Every outcome, including thrown exceptions, is returned as an
 * AvailablePhotosResponse rather than thrown, so callers inspect its success flag and error text.
 */
package app.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.logging.AppLogger;
import continuation.Continuation;
import coroutineSingletons.LazyValue;
import coroutineSingletons.Unit;
import coroutines.ContinuationImpl;
import functions.BinaryFunction;
import http.HttpRequest;
import http.HttpResponse;
import http.RequestBuilder;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import responses.ResponseBody;

public final class AvailablePhotosCall extends ContinuationImpl implements BinaryFunction {
   /**
    * Sent as the clientId query parameter; it does not filter the parsed photos, whose own client
    * id is read from the response.
    */
   public final int clientId;

   public AvailablePhotosCall(int clientId, Continuation completion) {
      super(completion);
      this.clientId = clientId;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new AvailablePhotosCall(this.clientId, completion);
   }

   @Override
   public final Object apply2(Object p1, Object p2) {
      return ((AvailablePhotosCall) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the value handed in is a failure, before any request is built.
      ResultKt.throwOnFailure(result);
      Throwable failure;
      // Exceptions from building, sending or reading the request break out of this block, and
      // those from parsing are caught inside it; both reach the shared logging and error response
      // after it.
      request: {
         HttpResponse response;
         String responseBody;
         try {
            RequestBuilder builder = new RequestBuilder();
            builder.url("https://www.photo-service.example/api/services/available-photos?clientId=" + this.clientId);
            builder.get();
            HttpRequest request = builder.build();
            LazyValue primary = ApiClient.primary;
            response = ApiClient.getPrimaryValue().newCall(request).execute();
            ResponseBody responseBodyObj = response.body;
            // A missing body or body text ends the call with a fixed error message before the
            // status code is looked at.
            if (responseBodyObj == null || (responseBody = responseBodyObj.string()) == null) {
               return new AvailablePhotosResponse(false, null, "响应为空", 2);
            }

            StringsKt.take(responseBody, 800);
            AppLogger.info(new Object[0]);
         } catch (Exception e) {
            failure = e;
            break request;
         }

         // The status is checked only after the body text has been read. 401, 403, 404 and any 5xx
         // end the call with a fixed message, and every other code, such as 400 or 302, falls
         // through to JSON parsing.
         int code = response.code;
         try {
            // Map HTTP error status codes to user-facing messages
            String statusMessage;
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
               return new AvailablePhotosResponse(false, null, statusMessage, 2);
            }

            // A body that is not a JSON object throws here and ends in the failure path with the
            // exception's message.
            JSONObject responseJson = new JSONObject(responseBody);
            JSONArray dataArray = responseJson.optJSONArray("data");
            ArrayList photos = new ArrayList<>();
            if (dataArray != null) {
               int length = dataArray.length();

               for (int i = 0; i < length; i++) {
                  // Each text field is normalised the same way: an empty value and the literal
                  // text null both become null. Fields with two spellings try the snake_case key
                  // first and the camelCase key only when the first is empty. For example, an
                  // empty cos_url with cosUrl equal to null yields a null cosUrl.
                  JSONObject photoObj = dataArray.getJSONObject(i);
                  int id = photoObj.optInt("id");
                  String filenameRaw = photoObj.optString("filename");
                  if (filenameRaw.length() == 0) {
                     filenameRaw = null;
                  }

                  String filename = filenameRaw != null && !Intrinsics.areEqual(filenameRaw, "null") ? filenameRaw : null;
                  String urlRaw = photoObj.optString("url");
                  if (urlRaw.length() == 0) {
                     urlRaw = null;
                  }

                  String url = urlRaw != null && !Intrinsics.areEqual(urlRaw, "null") ? urlRaw : null;
                  String cosUrlRaw = photoObj.optString("cos_url");
                  if (cosUrlRaw.length() == 0) {
                     cosUrlRaw = photoObj.optString("cosUrl");
                     if (cosUrlRaw.length() == 0) {
                        cosUrlRaw = null;
                     }
                  }

                  String cosUrl = cosUrlRaw != null && !Intrinsics.areEqual(cosUrlRaw, "null") ? cosUrlRaw : null;
                  String thumbnailUrlRaw = photoObj.optString("thumbnail_url");
                  if (thumbnailUrlRaw.length() == 0) {
                     thumbnailUrlRaw = photoObj.optString("thumbnailUrl");
                     if (thumbnailUrlRaw.length() == 0) {
                        thumbnailUrlRaw = null;
                     }
                  }

                  String thumbnailUrl = thumbnailUrlRaw != null && !Intrinsics.areEqual(thumbnailUrlRaw, "null") ? thumbnailUrlRaw : null;
                  String createdAtRaw = photoObj.optString("created_at");
                  if (createdAtRaw.length() == 0) {
                     createdAtRaw = photoObj.optString("createdAt");
                     if (createdAtRaw.length() == 0) {
                        createdAtRaw = null;
                     }
                  }

                  String createdAt = createdAtRaw != null && !Intrinsics.areEqual(createdAtRaw, "null") ? createdAtRaw : null;
                  String typeRaw = photoObj.optString("type");
                  if (typeRaw.length() == 0) {
                     typeRaw = null;
                  }

                  String type = typeRaw != null && !Intrinsics.areEqual(typeRaw, "null") ? typeRaw : null;
                  // The client id uses has and isNull instead of text checks, so a stored 0 stays
                  // 0 while a missing or JSON null key gives null; client_id is tried before
                  // clientId.
                  Integer photoClientId = photoObj.has("client_id") && !photoObj.isNull("client_id") ? Integer.valueOf(photoObj.optInt("client_id")) : (photoObj.has("clientId") && !photoObj.isNull("clientId") ? Integer.valueOf(photoObj.optInt("clientId")) : null);
                  String clientNameRaw = photoObj.optString("client_name");
                  if (clientNameRaw.length() == 0) {
                     clientNameRaw = photoObj.optString("clientName");
                     if (clientNameRaw.length() == 0) {
                        clientNameRaw = null;
                     }
                  }

                  String clientName = clientNameRaw != null && !Intrinsics.areEqual(clientNameRaw, "null") ? clientNameRaw : null;
                  photos.add(new AvailablePhoto(id, filename, url, cosUrl, thumbnailUrl, createdAt, type, photoClientId, clientName));
               }
            }

            responseJson.optBoolean("success", false);
            photos.size();
            AppLogger.info(new Object[0]);
            // The photo list is returned even when success is false. An error that is empty or the
            // text null is passed on as null.
            boolean success = responseJson.optBoolean("success", false);
            String error = responseJson.optString("error");
            String errorOrNull = error.length() <= 0 || Intrinsics.areEqual(error, "null") ? null : error;
            return new AvailablePhotosResponse(success, photos, errorOrNull);
         } catch (Exception e) {
            failure = e;
         }
      }

      // Reached only after an exception; its message, or a fixed fallback text when the message is
      // null, becomes the error.
      AppLogger.error(new Object[0]);
      String message = failure.getMessage();
      return new AvailablePhotosResponse(false, null, message == null ? "网络请求失败" : message, 2);
   }
}
