/*
 * A suspendable request that lists health-check reports, one page at a time, with optional
 * filters. It builds a query string from the page settings and whichever filters are set, then
 * GETs the list endpoint synchronously. It parses the "data" array into record summaries and reads
 * optional pagination. Server failures, empty bodies and exceptions become failure responses with
 * mask 6, and a success uses mask 8. create copies all seven request fields, and apply2 runs a
 * fresh copy at once.
 */
package app.api;

import collections.ArrayAsCollection;
import continuation.Continuation;
import coroutineSingletons.LazyValue;
import coroutineSingletons.Unit;
import coroutines.ContinuationImpl;
import functions.BinaryFunction;
import http.HttpRequest;
import http.RequestBuilder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import log.AppLogger;
import org.json.JSONArray;
import org.json.JSONObject;
import responses.ResponseBody;
import runtime.RuntimeHelpers;
import util.ranges.IntIterator;
import util.ranges.IntRange;

public final class ListHealthReports extends ContinuationImpl implements BinaryFunction {
   public final String $endDate;
   public final Integer $maxScore;
   public final Integer $minScore;
   public final int $page;
   public final int $pageSize;
   public final String $startDate;
   public final String $keyword;

   public ListHealthReports(int page, int pageSize, String keyword, Integer minScore, Integer maxScore, String startDate, String endDate, Continuation completion) {
      super(completion);
      this.$page = page;
      this.$pageSize = pageSize;
      this.$keyword = keyword;
      this.$minScore = minScore;
      this.$maxScore = maxScore;
      this.$startDate = startDate;
      this.$endDate = endDate;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // page and pageSize are read into locals because they are used twice: in the query string
      // and as fallbacks for the pagination fields below.
      int pageSize = this.$pageSize;
      int page = this.$page;
      RuntimeHelpers.throwOnFailure($result);
      HealthCheckListResponse failure;
      try {
         String[] params = new String[]{"page=" + page, "pageSize=" + pageSize};
         // The two fixed parameters are copied into a mutable list so that optional filters can be
         // appended after them. page and pageSize therefore always come first.
         List paramList = new ArrayList<>(new ArrayAsCollection(params, true));
         String keyword = this.$keyword;
         if (keyword != null) {
            // An empty keyword counts as no keyword, so no "keyword=" parameter is sent.
            if (keyword.length() <= 0) {
               keyword = null;
            }

            if (keyword != null) {
               // The keyword is URL-encoded as UTF-8, so "a b" becomes "a+b". The date parameters
               // below are appended without encoding.
               paramList.add("keyword=" + URLEncoder.encode(keyword, "UTF-8"));
            }
         }

         Integer minScore = this.$minScore;
         if (minScore != null) {
            // A score bound is sent whenever it is non-null, including 0. Null means no bound in
            // that direction.
            paramList.add("minScore=" + minScore.intValue());
         }

         Integer maxScore = this.$maxScore;
         if (maxScore != null) {
            paramList.add("maxScore=" + maxScore.intValue());
         }

         String startDate = this.$startDate;
         if (startDate != null) {
            paramList.add("startDate=".concat(startDate));
         }

         String endDate = this.$endDate;
         if (endDate != null) {
            paramList.add("endDate=".concat(endDate));
         }

         // Worked example: page 2, pageSize 20, keyword "a b" and minScore 60 give
         // "...health-check-reports?page=2&pageSize=20&keyword=a+b&minScore=60". A limit of -1
         // means the list is never truncated.
         String url = "https://www.service-backend.example/api/health-check-reports?"
               .concat(CollectionsKt.joinToString(paramList, "&", "", "", -1, "...", null));
         RequestBuilder builder = new RequestBuilder();
         builder.url(url);
         builder.get();
         HttpRequest request = builder.build();
         LazyValue primary = ApiClient.primary;
         ResponseBody responseBody = ApiClient.getPrimaryValue().newCall(request).execute().body;
         if(responseBody != null) {
            String body = responseBody.string();
            if(body != null) {
               JSONObject json = new JSONObject(body);
               if(!json.optBoolean("success", false)) {
                  // A false or missing "success" returns a failure carrying the server's "error"
                  // text, which is "" when that key is absent.
                  return new HealthCheckListResponse(false, null, null, json.optString("error"), 6);
               }

               // A null or empty array from ApiClient.extractArray yields the shared EmptyList, so
               // a successful response never has a null record list.
               JSONArray array = ApiClient.extractArray(json.opt("data"));
               List records;
               if(array != null && array.length() > 0) {
                  // Indices run from 0 up to, but not including, array.length(), so each element
                  // is visited once in order.
                  IntRange indices = RuntimeHelpers.until(0, array.length());
                  ArrayList recordList = new ArrayList<>();
                  records = recordList;
                  IntIterator iterator = indices.iterator();
                  while(iterator.hasNext) {
                     JSONObject itemJson = array.optJSONObject(iterator.nextInt());
                     HealthCheckRecord item;
                     // Elements that are not JSON objects, or whose parse result is null, are
                     // skipped silently. The record list can therefore be shorter than the array.
                     if(itemJson != null) {
                        item = ApiClient.parseRecordSummary(itemJson);
                     } else {
                        item = null;
                     }

                     if(item != null) {
                        recordList.add(item);
                     }
                  }
               } else {
                  records = EmptyList.INSTANCE;
               }

               JSONObject paginationJson = json.optJSONObject("pagination");
               // page and pageSize fall back to the values that were requested, while total and
               // totalPages fall back to 0. When the "pagination" object is missing altogether,
               // pagination is null.
               HealthCheckPagination pagination = paginationJson != null
                     ? new HealthCheckPagination(paginationJson.optInt("page", page), paginationJson.optInt("pageSize", pageSize),
                     paginationJson.optInt("total", 0), paginationJson.optInt("totalPages", 0)) : null;
               return new HealthCheckListResponse(true, records, pagination, null, 8);
            }
         }

         // This is reached only when the body or its text is null. The JSON branch above always
         // returns.
         return new HealthCheckListResponse(false, null, null, "响应为空", 6);
      } catch (Exception e) {
         AppLogger.log(new Object[0]);
         String message = e.getMessage();
         // Encoding, network and JSON exceptions all end up here. A null exception message becomes
         // a fixed network-failure text.
         failure = new HealthCheckListResponse(false, null, null, message == null ? "网络请求失败" : message, 6);
      }

      return failure;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // All seven request parameters are copied so that the new instance repeats the same query.
      // The value argument is not used.
      return new ListHealthReports(this.$page, this.$pageSize, this.$keyword, this.$minScore, this.$maxScore, this.$startDate, this.$endDate, completion);
   }

   @Override
   public final Object apply2(Object p1, Object p2) {
      return ((ListHealthReports)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }
}
