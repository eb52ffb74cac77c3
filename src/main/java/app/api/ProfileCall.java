/*
 * Loads a user profile as a suspendable task. apply2 builds a fresh instance through create and
 * runs invokeSuspend, which GETs the profile, checks the success flag in the JSON reply and maps
 * the data object into a UserProfile. Errors of every kind return an unsuccessful
 * UserProfileResponse instead of throwing.
 */
package app.api;

import org.json.JSONObject;

import app.logging.AppLogger;
import continuation.Continuation;
import coroutineSingletons.LazyValue;
import coroutineSingletons.Unit;
import coroutines.ContinuationImpl;
import functions.BinaryFunction;
import http.HttpRequest;
import http.RequestBuilder;
import kotlin.ResultKt;
import responses.ResponseBody;

public final class ProfileCall extends ContinuationImpl implements BinaryFunction {
   public ProfileCall(Continuation completion) {
      super(completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ProfileCall(completion);
   }

   @Override
   public final Object apply2(Object p1, Object p2) {
      return ((ProfileCall) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      UserProfileResponse profileResponse;
      try {
         RequestBuilder builder = new RequestBuilder();
         builder.url("https://www.photo-service.example/api/users/profile");
         builder.get();
         HttpRequest request = builder.build();
         LazyValue primary = ApiClient.primary;
         // No status code is inspected here; whatever body comes back must parse as a JSON object,
         // or the exception path below supplies the error.
         ResponseBody responseBodyObj = ApiClient.getPrimaryValue().newCall(request).execute().body;
         if (responseBodyObj != null) {
            String responseBody = responseBodyObj.string();
            if (responseBody != null) {
               JSONObject responseJson = new JSONObject(responseBody);
               // A false or missing success flag returns the reply's error text, which is empty
               // when the key is absent.
               if (!responseJson.optBoolean("success", false)) {
                  return new UserProfileResponse(false, null, responseJson.optString("error"), 2);
               }

               JSONObject dataObj = responseJson.optJSONObject("data");
               UserProfile profile;
               // A successful reply without a data object still counts as success, with a null
               // profile.
               if (dataObj != null) {
                  int id = dataObj.optInt("id");
                  String phone = dataObj.optString("phone");
                  String nickname = dataObj.optString("nickname");
                  // Optional text fields become null when empty. phone is kept as read, so a
                  // missing phone arrives as an empty string.
                  String nicknameOrNull = nickname.length() > 0 ? nickname : null;
                  String shopName = dataObj.optString("shopName");
                  String shopNameOrNull = shopName.length() > 0 ? shopName : null;
                  String shopAddress = dataObj.optString("shopAddress");
                  String shopAddressOrNull = shopAddress.length() > 0 ? shopAddress : null;
                  String createdAt = dataObj.optString("createdAt");
                  String createdAtOrNull = createdAt.length() > 0 ? createdAt : null;
                  // status relies on presence alone, not on isNull, and is null only when the key
                  // is absent.
                  Integer status = dataObj.has("status") ? Integer.valueOf(dataObj.optInt("status")) : null;
                  String wechatOpenid = dataObj.optString("wechatOpenid");
                  String wechatOpenidOrNull = wechatOpenid.length() > 0 ? wechatOpenid : null;
                  profile = new UserProfile(id, phone, nicknameOrNull, shopNameOrNull, shopAddressOrNull, createdAtOrNull, status, wechatOpenidOrNull);
               } else {
                  profile = null;
               }

               return new UserProfileResponse(true, profile, null, 4);
            }
         }

         return new UserProfileResponse(false, null, "响应为空", 2);
      } catch (Exception e) {
         AppLogger.error(new Object[0]);
         String message = e.getMessage();
         profileResponse = new UserProfileResponse(false, null, message == null ? "网络请求失败" : message, 2);
      }

      return profileResponse;
   }
}
