/*
 * Fetches one page of quick-analysis history with a synchronous GET and converts it into a
 * JalteRenHistoryResponse holding a list of records and optional pagination. The page and limit
 * captured at construction form the query string, and create copies them, so every run of this
 * body asks for the same page. invokeSuspend follows the same steps as the config fetch: read the
 * body, reject failing status codes, parse the JSON, and turn exceptions into user-facing
 * messages.
 */
package app.api;

import continuation.Continuation;
import coroutineScope.CoroutineScope;
import coroutineSingletons.ApiDispatcher;
import coroutineSingletons.Unit;
import coroutines.ContinuationImpl;
import functions.BinaryFunction;
import http.HttpRequest;
import http.HttpResponse;
import http.RequestBuilder;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import javax.net.ssl.SSLException;
import kotlin.ResultKt;
import log.LogHolder;
import logging.AppLogger;
import org.json.JSONArray;
import org.json.JSONObject;
import responses.ResponseBody;

/**
 * Coroutine body that loads one page of quick-analysis history; every outcome, including
 * exceptions, is returned as a JalteRenHistoryResponse.
 */
public final class FetchAnalysisHistory extends ContinuationImpl implements BinaryFunction {
    /**
     * Neither value is range-checked, so zero or negative numbers are sent as they are for the
     * server to judge.
     */
    public final int $page;
    public final int $limit;

    public FetchAnalysisHistory(int page, int limit, Continuation continuation) {
        super(continuation);
        this.$page = page;
        this.$limit = limit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Carries page and limit into the new instance; the value argument is unused.
        return new FetchAnalysisHistory(this.$page, this.$limit, continuation);
    }

    @Override
    public final Object apply2(Object scope, Object continuation) {
        // Starts a fresh copy right away with Unit as the resumed value.
        return ((FetchAnalysisHistory)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure the coroutine was resumed with, before any request is built.
        ResultKt.throwOnFailure(result);

        try {
            RequestBuilder builder = new RequestBuilder();
            // Both values are ints, so no URL encoding is needed; page 2 with limit 20 gives
            // "?page=2&limit=20".
            builder.url("https://www.backend.example/api/quick-analysis/history?page=" + this.$page + "&limit=" + this.$limit);
            builder.get();
            HttpRequest request = builder.build();
            ApiDispatcher clientDispatcher = ApiClient.ClientDispatcher;
            HttpResponse response = ApiClient.getClient().newCall(request).execute();
            ResponseBody body = response.body;
            String json;
            if (body != null) {
                json = body.string();
            } else {
                json = null;
            }

            // A null body skips the status check and returns the empty-response error.
            if (json != null) {
                int code = response.code;
                String noError = null;
                // map HTTP failure codes to user-facing messages
                String statusError;
                if (code == 401) {
                    statusError = "登录已过期，请重新登录";
                } else if (code == 403) {
                    statusError = "账号或密码错误，请重新登录";
                } else if (code == 404) {
                    statusError = "请求的资源不存在";
                } else if (500 <= code && code < 600) {
                    statusError = "服务器暂时无法响应，请稍后重试";
                } else {
                    statusError = null;
                }

                if (statusError != null) {
                    return new JalteRenHistoryResponse(statusError);
                } else {
                    // Invalid JSON throws here and reaches the catch block, which returns the
                    // exception message.
                    JSONObject root = new JSONObject(json);
                    // "data" must be an object holding "records" and "pagination". Without it the
                    // result still carries historyData, with an empty list and null pagination.
                    JSONObject data = root.optJSONObject("data");
                    ArrayList records = new ArrayList();
                    JalteRenPagination pagination;
                    if (data != null) {
                        JSONArray recordArray = data.optJSONArray("records");
                        if (recordArray != null) {
                            int length = recordArray.length();

                            for (int index = 0; index < length; ++index) {
                                // A single element that is not an object aborts the whole page
                                // into the catch block.
                                JSONObject record = recordArray.getJSONObject(index);
                                // optInt gives 0 when "id" is missing.
                                int id = record.optInt("id");
                                String configName = record.optString("configName");
                                // optString returns "" for a missing key, and each string field
                                // turns "" into null, so callers only test for null.
                                if (configName.length() == 0) {
                                    configName = null;
                                }

                                String imageUrl = record.optString("imageUrl");
                                if (imageUrl.length() == 0) {
                                    imageUrl = null;
                                }

                                String analysisResult = record.optString("analysisResult");
                                if (analysisResult.length() == 0) {
                                    analysisResult = null;
                                }

                                String savedAt = record.optString("savedAt");
                                if (savedAt.length() == 0) {
                                    savedAt = null;
                                }

                                Integer tokensUsed;
                                // has() separates an absent key, which gives null, from a present
                                // one read with optInt. That way "no count" and a count of 0 stay
                                // distinct.
                                if (record.has("tokensUsed")) {
                                    tokensUsed = record.optInt("tokensUsed");
                                } else {
                                    tokensUsed = null;
                                }

                                String status = record.optString("status");
                                if (status.length() == 0) {
                                    status = null;
                                }

                                // The arguments must follow the constructor order: id, configName,
                                // imageUrl, analysisResult, savedAt, tokensUsed, status.
                                records.add(new JalteRenHistoryItem(id, configName, imageUrl, analysisResult, savedAt, tokensUsed, status));
                            }
                        }

                        JSONObject paginationObject = data.optJSONObject("pagination");
                        if (paginationObject != null) {
                            // Defaults are page 1, limit 20, and 0 for total and totalPages. For
                            // example {"total":45} gives page 1, limit 20, total 45, totalPages 0;
                            // totalPages is never derived from total.
                            int page = paginationObject.optInt("page", 1);
                            int limit = paginationObject.optInt("limit", 20);
                            int total = paginationObject.optInt("total");
                            int totalPages = paginationObject.optInt("totalPages");
                            pagination = new JalteRenPagination(page, limit, total, totalPages);
                        } else {
                            pagination = null;
                        }
                    } else {
                        pagination = null;
                    }

                    // success defaults to false, and the parsed records are returned even when it
                    // is false.
                    boolean success = root.optBoolean("success", false);
                    JalteRenHistoryData historyData = new JalteRenHistoryData(records, pagination);
                    // An empty or missing "error" becomes null through noError.
                    String error = root.optString("error");
                    if (error.length() == 0) {
                        error = noError;
                    }

                    return new JalteRenHistoryResponse(success, historyData, error);
                }
            } else {
                return new JalteRenHistoryResponse("响应为空");
            }
        } catch (Exception e) {
            // The logger is called with no arguments, so the exception is not passed to it.
            AppLogger.log(new Object[0]);
            String message;
            // Specific subclasses are checked before IOException, because the IOException test
            // would catch all three first.
            if (e instanceof UnknownHostException) {
                message = "网络无法连接，请检查 WiFi 或移动网络";
            } else if (e instanceof SocketTimeoutException) {
                message = "网络请求超时，请检查网络后重试";
            } else if (e instanceof SSLException) {
                message = "网络安全连接失败，请检查网络环境";
            } else if (e instanceof IOException) {
                message = "网络连接异常，请检查网络后重试";
            } else {
                // Other exceptions, such as JSON errors, return their own message, or a generic
                // retry text when it is null.
                message = e.getMessage();
                if (message == null) {
                    message = "操作失败，请稍后重试";
                }
            }

            return new JalteRenHistoryResponse(message);
        }
    }
}
