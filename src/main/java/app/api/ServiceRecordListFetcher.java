/*
 * Fetches one page of service records, optionally filtered by keyword and client, and builds a
 * ServiceRecordsListResponse from the records, pagination and error. l assembles the query, sends
 * it and requires a body, then turns known status codes into fixed messages before parsing the
 * JSON by hand. The parsed data becomes ServiceRecord2 objects holding ServiceRecordItem lines.
 * Most fields are read first under a snake_case key and then under a camelCase key, so either
 * naming from the server is accepted. As in the other fetchers, i runs l on a fresh copy made by
 * b, and any exception inside the try becomes the single-string response form.
 */
package app.api;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ServiceRecordListFetcher extends y4.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public ServiceRecordListFetcher(int page, int pageSize, Integer clientId, String keyword, w4.e_2 continuation) {
        super(continuation);
        this.page = page;
        this.pageSize = pageSize;
        this.keyword = keyword;
        this.clientId = clientId;
    }

    public final int page;
    public final int pageSize;
    public final String keyword;
    public final Integer clientId;

    @Override
    public final w4.e_2 b(Object value, w4.e_2 continuation) {
        return new ServiceRecordListFetcher(this.page, this.pageSize, this.clientId, this.keyword, continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((ServiceRecordListFetcher) b((l5.w_2) scope, (w4.e_2) continuation)).l(s4.k_2.a);
    }

    @Override
    public final Object l(Object result) {
        h4.a_2.b0(result);
        try {
            // Example: page 3, pageSize 20, keyword "a b" and clientId 9 give a query ending in
            // ?page=3&pageSize=20&keyword=a+b&clientId=9. Here keyword comes before clientId, the
            // reverse of the assessment list.
            String url = "https://www.service-host.example/api/services/records?page=" + this.page + "&pageSize=" + this.pageSize;
            String keyword = this.keyword;
            if (keyword != null) {
                if (keyword.length() <= 0) {
                    keyword = null;
                }
                if (keyword != null) {
                    url = url + "&keyword=" + URLEncoder.encode(keyword, "UTF-8");
                }
            }
            Integer clientId = this.clientId;
            if (clientId != null) {
                int intValue = clientId.intValue();
                url = url + "&clientId=" + intValue;
            }
            t5.c0_2 requestBuilder = new t5.c0_2();
            requestBuilder.i(url);
            requestBuilder.e();
            j.w_2 request = requestBuilder.b();
            t5.f0_2 response = ApiMapper.getPrimaryValue().a(request).f();
            p2.o_2 body = response.k;
            String responseText = body != null ? body.k() : null;
            // A null body stops here before the status is read, so a 500 with no body is reported
            // as "响应为空".
            if (responseText == null) {
                return new ServiceRecordsListResponse("响应为空");
            }
            int statusCode = response.h;
            String statusError;
            // 401, 403, 404 and any code from 500 to 599 return their fixed message without
            // parsing. Other codes, such as 400, go on to JSON parsing.
            if (statusCode == 401) {
                statusError = "登录已过期，请重新登录";
            } else if (statusCode == 403) {
                statusError = "账号或密码错误，请重新登录";
            } else if (statusCode == 404) {
                statusError = "请求的资源不存在";
            } else if (500 <= statusCode && statusCode < 600) {
                statusError = "服务器暂时无法响应，请稍后重试";
            } else {
                statusError = null;
            }
            if (statusError != null) {
                return new ServiceRecordsListResponse(statusError);
            }

            JSONObject json = new JSONObject(responseText);
            // A missing or non-array data value leaves recordList empty instead of failing, so
            // pagination is still read.
            JSONArray records = json.optJSONArray("data");
            ArrayList recordList = new ArrayList();
            if (records != null) {
                int length = records.length();
                for (int i = 0; i < length; i++) {
                    // getJSONObject throws if an element is not an object. The catch then turns
                    // the whole page into a single error, and any records already read are
                    // dropped.
                    JSONObject jsonObject = records.getJSONObject(i);
                    JSONArray items = jsonObject.optJSONArray("items");
                    ArrayList itemList = new ArrayList();
                    if (items != null) {
                        int itemCount = items.length();
                        for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
                            JSONObject itemJson = items.getJSONObject(itemIndex);
                            // The snake_case key is tried first, then the camelCase key, and the
                            // name is null if both are empty. For example, {"serviceName":"X"}
                            // gives "X" because service_name reads back empty.
                            String serviceName = itemJson.optString("service_name");
                            if (serviceName.length() == 0) {
                                serviceName = itemJson.optString("serviceName");
                                if (serviceName.length() == 0) {
                                    serviceName = null;
                                }
                            }
                            // Price defaults nest: original_price is used if present, otherwise
                            // originalPrice, otherwise 0.0. quantity defaults to 1, so an item
                            // with only a name counts as one unit at 0.0.
                            itemList.add(new ServiceRecordItem(serviceName, itemJson.optDouble("original_price", itemJson.optDouble("originalPrice", 0.0d)), itemJson.optDouble("actual_price", itemJson.optDouble("actualPrice", 0.0d)), itemJson.optInt("quantity", 1)));
                        }
                    }
                    // id has a single key and defaults to 0 when missing. The client id falls back
                    // from client_id to clientId to 0, the same way as the prices.
                    int id = jsonObject.optInt("id");
                    int recordClientId = jsonObject.optInt("client_id", jsonObject.optInt("clientId", 0));
                    String clientName = jsonObject.optString("client_name");
                    if (clientName.length() == 0) {
                        clientName = jsonObject.optString("clientName");
                        if (clientName.length() == 0) {
                            clientName = null;
                        }
                    }
                    String clientPhone = jsonObject.optString("client_phone");
                    if (clientPhone.length() == 0) {
                        clientPhone = jsonObject.optString("clientPhone");
                        if (clientPhone.length() == 0) {
                            clientPhone = null;
                        }
                    }
                    // Unlike the other string fields, consultant and voidedAt also treat the text
                    // "null" as missing. The camelCase key is tried only when the snake_case key
                    // gave nothing usable.
                    String consultant = jsonObject.optString("beauty_consultant");
                    if (consultant.length() <= 0 || h4.a_2.d(consultant, "null")) {
                        consultant = null;
                    }
                    if (consultant == null) {
                        consultant = jsonObject.optString("beautyConsultant");
                        if (consultant.length() <= 0 || h4.a_2.d(consultant, "null")) {
                            consultant = null;
                        }
                    }
                    String serviceNo = jsonObject.optString("service_no");
                    if (serviceNo.length() == 0) {
                        serviceNo = jsonObject.optString("serviceNo");
                        if (serviceNo.length() == 0) {
                            serviceNo = null;
                        }
                    }
                    // The totals come from the record's own fields, not from summing its items. A
                    // record missing both keys gets 0.0.
                    double totalOriginalAmount = jsonObject.optDouble("total_original_amount", jsonObject.optDouble("totalOriginalAmount", 0.0d));
                    double totalActualAmount = jsonObject.optDouble("total_actual_amount", jsonObject.optDouble("totalActualAmount", 0.0d));
                    String serviceDate = jsonObject.optString("service_date");
                    if (serviceDate.length() == 0) {
                        serviceDate = jsonObject.optString("serviceDate");
                        if (serviceDate.length() == 0) {
                            serviceDate = null;
                        }
                    }
                    String serviceTime = jsonObject.optString("service_time");
                    if (serviceTime.length() == 0) {
                        serviceTime = jsonObject.optString("serviceTime");
                        if (serviceTime.length() == 0) {
                            serviceTime = null;
                        }
                    }
                    // notes has a single key with no camelCase fallback, and an empty string
                    // becomes null.
                    String notesText = jsonObject.optString("notes");
                    String notes = notesText.length() == 0 ? null : notesText;
                    String voidedAt = jsonObject.optString("voided_at");
                    if (voidedAt.length() <= 0 || h4.a_2.d(voidedAt, "null")) {
                        voidedAt = null;
                    }
                    if (voidedAt == null) {
                        voidedAt = jsonObject.optString("voidedAt");
                        if (voidedAt.length() <= 0 || h4.a_2.d(voidedAt, "null")) {
                            voidedAt = null;
                        }
                    }
                    String createdAt = jsonObject.optString("created_at");
                    if (createdAt.length() == 0) {
                        createdAt = jsonObject.optString("createdAt");
                        if (createdAt.length() == 0) {
                            createdAt = null;
                        }
                    }
                    // The photo count falls back from photo_count to photoCount to 0. The
                    // ServiceRecord2 arguments follow the order in which the values were read
                    // above, with the item list and photo count last.
                    int photoCount = jsonObject.optInt("photo_count", jsonObject.optInt("photoCount", 0));
                    recordList.add(new ServiceRecord2(id, recordClientId, clientName, clientPhone, consultant, serviceNo, totalOriginalAmount, totalActualAmount, serviceDate, serviceTime, notes, voidedAt, createdAt, itemList, photoCount));
                }
            }
            JSONObject paginationJson = json.optJSONObject("pagination");
            // Pagination is null when the object is absent. When present, missing page and
            // pageSize default to 1 and 20, and missing total and totalPages default to 0; for
            // example, {"total":45} gives page 1, size 20, total 45, totalPages 0.
            ServicePagination servicePagination = paginationJson != null ? new ServicePagination(paginationJson.optInt("page", 1), paginationJson.optInt("pageSize", 20), paginationJson.optInt("total"), paginationJson.optInt("totalPages")) : null;
            // success and error are read after the records, so records parsed from a reply whose
            // success is false are still returned with it. An empty error becomes null.
            boolean success = json.optBoolean("success", false);
            String errorText = json.optString("error");
            String error = errorText.length() == 0 ? null : errorText;
            return new ServiceRecordsListResponse(success, recordList, servicePagination, error);
        } catch (Exception e) {
            o3.f_2.f(new Object[0]);
            String message = e.getMessage();
            // An exception without a message falls back to "网络请求失败" ("network request failed").
            return new ServiceRecordsListResponse(message != null ? message : "网络请求失败");
        }
    }
}
