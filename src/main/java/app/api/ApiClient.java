/*
 * Turns server JSON into the app's record types and offers blocking entry points for the requests.
 * Most parsers read each field under a snake_case key and a camelCase key in a fixed order. They
 * turn empty text, and in many fields the literal text null, into null or a default, so a missing
 * field usually yields a default rather than an exception. parseServiceRecord and
 * parseLoginResponse can still throw JSONException. The list parsers go through extractArray,
 * which accepts a bare array or a wrapping object. Two ApiDispatcher holders, built when the class
 * loads, are reached through many alias fields and getters. The call methods pass a request object
 * to run, which blocks until the request finishes and casts its result.
 */
package app.api;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import coroutineSingletons.ApiDispatcher;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import logging.AppLogger;
import loggers.LogHolder;
import network.ApiService;
import ranges.IndexIterator;
import ranges.IndexRange;
import runtime.RuntimeHelpers;
import ui.ViewFactory;

public class ApiClient {
    /**
     * Both holders are created once, from ClientFactory.shortTimeout and
     * ClientFactory.longTimeout. Each alias field further down points at one of these two objects,
     * and the getters cast the holder's getValue() result to ApiService.
     */
    public static final ApiDispatcher primaryLazy = new ApiDispatcher(ClientFactory.shortTimeout);
    public static final ApiDispatcher secondaryLazy = new ApiDispatcher(ClientFactory.longTimeout);


    /**
     * Maps the three Chinese gender labels to M, F and O and returns any other value unchanged, so
     * a value that is already a code passes through. parseClient maps the codes back. A null
     * argument throws NullPointerException, as any switch on a String does.
     */
    public static final String toGenderCode(String gender) {
        switch (gender) {
            case "男": return "M";
            case "女": return "F";
            case "其他": return "O";
            default: return gender;
        }
    }

    /**
     * Each field is tried under its keys in order, and a later key is read only when the earlier
     * one is missing, JSON null or empty. The text comes from analysis, then content; the creation
     * time from generatedAt, createdAt, then created_at. id and photoId stay null when absent,
     * while status falls back to 0. For {"photo_id":7,"content":"x"} the result has photoId 7,
     * text x, status 0 and null times.
     */
    public static final AIPreanalysis parseAiResult(JSONObject json) {
        Integer id = null;
        if (json.has("id") && !json.isNull("id")) {
            id = json.optInt("id");
        }
        Integer photoId = null;
        if (json.has("photoId") && !json.isNull("photoId")) {
            photoId = json.optInt("photoId");
        } else if (json.has("photo_id") && !json.isNull("photo_id")) {
            photoId = json.optInt("photo_id");
        }
        String analysis = optNonEmptyString(json, "analysis");
        if (analysis == null) analysis = optNonEmptyString(json, "content");
        int status = 0;
        if (json.has("status") && !json.isNull("status")) {
            status = json.optInt("status", 0);
        }
        String generatedAt = optNonEmptyString(json, "generatedAt");
        if (generatedAt == null) {
            generatedAt = optNonEmptyString(json, "createdAt");
            if (generatedAt == null) generatedAt = optNonEmptyString(json, "created_at");
        }
        String updatedAt = optNonEmptyString(json, "updatedAt");
        if (updatedAt == null) updatedAt = optNonEmptyString(json, "updated_at");
        return new AIPreanalysis(id, photoId, analysis, status, generatedAt, updatedAt);
    }

    /**
     * Keeps one entry for every array element. An element that is not a JSON object becomes an
     * all-zero, all-null AssessmentRecord instead of being dropped, so positions match the server
     * array. Input that extractArray cannot read gives the shared empty list.
     */
    public static final List parseAssessmentList(Object json) {
        JSONArray array = extractArray(json);
        if (array == null) return EmptyList.INSTANCE;
        IndexRange range = RuntimeHelpers.until(0, array.length());
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        IndexIterator it = range.iterator();
        while (it.hasNext) {
            JSONObject item = array.optJSONObject(it.nextInt());
            result.add(item == null ? new AssessmentRecord(0, 0, null, 0, null, 0.0, null, null, null, null, null, null, null, null) : parseAssessment(item));
        }
        return result;
    }

    /**
     * Dimension scores come from dimension_scores or dimensionScores, each value read by optDouble
     * with 0.0 as the fallback. When neither key is present the map is empty, not null. For
     * {"totalScore":88} the total is 88.0, because the inner optDouble is the default of the outer
     * total_score lookup, and 0.0 is the last fallback.
     */
    public static final AssessmentCalculateResult parseDimensionResult(JSONObject json) {
        JSONObject scoresObj = json.optJSONObject("dimension_scores");
        if (scoresObj == null) scoresObj = json.optJSONObject("dimensionScores");
        Map dimensionScores;
        if (scoresObj == null) {
            dimensionScores = kotlin.collections.MapsKt.emptyMap();
        } else {
            dimensionScores = new LinkedHashMap();
            Iterator<String> keys = scoresObj.keys();
            RuntimeHelpers.checkNotNullExpressionValue(keys, "keys(...)");
            while (keys.hasNext()) {
                String key = keys.next();
                RuntimeHelpers.checkNotNull(key);
                dimensionScores.put(key, scoresObj.optDouble(key, 0.0));
            }
        }
        double totalScore = json.optDouble("total_score", json.optDouble("totalScore", 0.0));
        JSONObject adviceObj = json.optJSONObject("dimension_advice");
        if (adviceObj == null) adviceObj = json.optJSONObject("dimensionAdvice");
        Map dimensionAdvice;
        if (adviceObj == null) {
            dimensionAdvice = null;
        } else {
            Map map = new LinkedHashMap();
            Iterator<String> keys = adviceObj.keys();
            RuntimeHelpers.checkNotNullExpressionValue(keys, "keys(...)");
            while (keys.hasNext()) {
                String key = keys.next();
                // Only advice entries that are JSON objects are kept, under their original key.
                // Name, evaluation and care texts that are empty or the literal text null become
                // null. score is null only when its key is absent; otherwise it is optDouble's
                // value with 0.0 as the fallback.
                JSONObject dim = adviceObj.optJSONObject(key);
                if (dim != null) {
                    RuntimeHelpers.checkNotNull(key);
                    String dimensionName = dim.optString("dimension_name");
                    RuntimeHelpers.checkNotNull(dimensionName);
                    if (dimensionName.length() <= 0) dimensionName = null;
                    if (RuntimeHelpers.areEqual(dimensionName, "null")) dimensionName = null;
                    double dScore = dim.optDouble("score", 0.0);
                    Double score = dim.has("score") ? Double.valueOf(dScore) : null;
                    String evaluation = dim.optString("evaluation_text");
                    RuntimeHelpers.checkNotNull(evaluation);
                    if (evaluation.length() <= 0) evaluation = null;
                    if (RuntimeHelpers.areEqual(evaluation, "null")) evaluation = null;
                    String care = dim.optString("care_text");
                    RuntimeHelpers.checkNotNull(care);
                    if (care.length() <= 0) care = null;
                    if (RuntimeHelpers.areEqual(care, "null")) care = null;
                    map.put(key, new DimensionAdviceItem(dimensionName, score, evaluation, care));
                }
            }
            // An advice object with no usable entries gives null rather than an empty map, which
            // the LinkedHashMap cast below accepts.
            dimensionAdvice = map.isEmpty() ? null : map;
        }
        // The encouragement is read only from the snake_case key.
        String totalEnc = json.optString("total_encouragement");
        RuntimeHelpers.checkNotNull(totalEnc);
        if (totalEnc.length() <= 0) totalEnc = null;
        if (RuntimeHelpers.areEqual(totalEnc, "null")) totalEnc = null;
        return new AssessmentCalculateResult(dimensionScores, totalScore, (LinkedHashMap) dimensionAdvice, totalEnc);
    }

    /**
     * Unlike parseAssessmentList and parseOrderList, this drops elements that are not JSON
     * objects, so the result can be shorter than the server array.
     */
    public static final List parseClientList(Object json) {
        JSONArray array = extractArray(json);
        if (array == null) return EmptyList.INSTANCE;
        IndexRange range = RuntimeHelpers.until(0, array.length());
        ArrayList result = new ArrayList();
        IndexIterator it = range.iterator();
        while (it.hasNext) {
            JSONObject item = array.optJSONObject(it.nextInt());
            Client parsed = item != null ? parseClient(item) : null;
            if (parsed != null) result.add(parsed);
        }
        return result;
    }

    /**
     * Builds the dimensions, each with its own questions, and a separate list of base questions,
     * all through parseQuestion. A missing array gives an empty list, and elements that are not
     * objects are skipped at every level.
     */
    public static final AssessmentFullConfig parseQuestionnaire(JSONObject json) {
        List dimensions;
        JSONArray dimArray = json.optJSONArray("dimensions");
        if (dimArray != null) {
            IndexRange range = RuntimeHelpers.until(0, dimArray.length());
            ArrayList list = new ArrayList();
            IndexIterator it = range.iterator();
            while (it.hasNext) {
                JSONObject dimObj = dimArray.optJSONObject(it.nextInt());
                AssessmentDimension dim = null;
                if (dimObj != null) {
                    JSONArray qArray = dimObj.optJSONArray("questions");
                    List questions;
                    if (qArray != null) {
                        IndexRange range2 = RuntimeHelpers.until(0, qArray.length());
                        ArrayList list2 = new ArrayList();
                        IndexIterator it2 = range2.iterator();
                        while (it2.hasNext) {
                            JSONObject qObj = qArray.optJSONObject(it2.nextInt());
                            AssessmentQuestion question = qObj != null ? parseQuestion(qObj) : null;
                            if (question != null) list2.add(question);
                        }
                        questions = list2;
                    } else {
                        questions = EmptyList.INSTANCE;
                    }
                    int id = dimObj.optInt("id");
                    // dimension_key wins, with dimensionKey as its fallback. An empty key, like an
                    // empty title, becomes the empty string rather than null. A dimension without
                    // weight gets 12.5, and one without either sort key gets 0.
                    String dimKey = dimObj.optString("dimension_key", dimObj.optString("dimensionKey"));
                    RuntimeHelpers.checkNotNull(dimKey);
                    if (dimKey.length() <= 0) dimKey = null;
                    if (dimKey == null) dimKey = "";
                    String title = dimObj.optString("title");
                    RuntimeHelpers.checkNotNull(title);
                    if (title.length() <= 0) title = null;
                    if (title == null) title = "";
                    double weight = dimObj.optDouble("weight", 12.5);
                    int sortOrder = dimObj.optInt("sort_order", dimObj.optInt("sortOrder", 0));
                    dim = new AssessmentDimension(id, dimKey, title, weight, sortOrder, questions);
                }
                if (dim != null) list.add(dim);
            }
            dimensions = list;
        } else {
            dimensions = EmptyList.INSTANCE;
        }
        // Base questions are read only from the camelCase key baseQuestions.
        JSONArray baseArray = json.optJSONArray("baseQuestions");
        List baseQuestions;
        if (baseArray != null) {
            IndexRange range3 = RuntimeHelpers.until(0, baseArray.length());
            ArrayList list3 = new ArrayList();
            IndexIterator it3 = range3.iterator();
            while (it3.hasNext) {
                JSONObject obj = baseArray.optJSONObject(it3.nextInt());
                AssessmentQuestion bq = obj != null ? parseQuestion(obj) : null;
                if (bq != null) list3.add(bq);
            }
            baseQuestions = list3;
        } else {
            baseQuestions = EmptyList.INSTANCE;
        }
        int configId = json.optInt("id");
        String configName = json.optString("name");
        RuntimeHelpers.checkNotNull(configName);
        if (configName.length() <= 0) configName = null;
        if (configName == null) configName = "";
        String desc = json.optString("description");
        RuntimeHelpers.checkNotNull(desc);
        // An empty name falls back to the empty string. The description becomes null when it is
        // empty or the literal text null.
        String description = desc.length() > 0 && !RuntimeHelpers.areEqual(desc, "null") ? desc : null;
        return new AssessmentFullConfig(configId, configName, description, dimensions, baseQuestions);
    }

    /**
     * Builds one list row. The total comes from total_score, then score, then 0, and photoCount is
     * the length of the photos array, or 0 without one. Without lock_info, or without its fields,
     * the record is unlocked with daysLeft 3; parseServiceRecord defaults daysLeft to 0 instead.
     */
    public static final HealthCheckRecord parseRecordSummary(JSONObject json) {
        JSONObject lockInfo = json.optJSONObject("lock_info");
        int id = json.optInt("id");
        String clientName = ViewFactory.optFirstNonEmpty(json, "clientName", "client_name");
        String clientPhone = ViewFactory.optFirstNonEmpty(json, "clientPhone", "client_phone");
        int totalScore = json.optInt("total_score", json.optInt("score", 0));
        String createdAt = json.optString("created_at", json.optString("createdAt"));
        RuntimeHelpers.checkNotNull(createdAt);
        if (createdAt.length() <= 0) createdAt = null;
        String chiefComplaint = ViewFactory.optFirstNonEmpty(json, "chiefComplaint", "chief_complaint");
        JSONArray photos = json.optJSONArray("photos");
        int photoCount = photos != null ? photos.length() : 0;
        String reportNo = ViewFactory.optFirstNonEmpty(json, "reportNo", "report_no");
        boolean locked = lockInfo != null ? lockInfo.optBoolean("locked", false) : false;
        int daysLeft = lockInfo != null ? lockInfo.optInt("daysLeft", 3) : 3;
        return new HealthCheckRecord(id, clientName, clientPhone, totalScore, createdAt, chiefComplaint, photoCount, reportNo, locked, daysLeft);
    }

    public static final HealthCheckReportDetail parseClientDetail(JSONObject json) {
        JSONObject lockInfo = json.optJSONObject("lock_info");
        JSONArray photosArray = json.optJSONArray("photos");
        List photos;
        if (photosArray != null) {
            IndexRange range = RuntimeHelpers.until(0, photosArray.length());
            ArrayList list = new ArrayList();
            IndexIterator it = range.iterator();
            while (it.hasNext) {
                JSONObject p = photosArray.optJSONObject(it.nextInt());
                HealthCheckPhoto photo = null;
                if (p != null) {
                    int id = p.optInt("id");
                    // photoType keeps an empty string when both keys are missing, while an empty
                    // cosUrl becomes null. id, photoId and sortOrder default to 0.
                    String photoType = p.optString("photo_type", p.optString("photoType"));
                    RuntimeHelpers.checkNotNullExpressionValue(photoType, "optString(...)");
                    int photoId = p.optInt("photo_id", p.optInt("photoId"));
                    String cosUrl = p.optString("cos_url", p.optString("cosUrl"));
                    RuntimeHelpers.checkNotNull(cosUrl);
                    if (cosUrl.length() <= 0) cosUrl = null;
                    int sortOrder = p.optInt("sort_order", p.optInt("sortOrder"));
                    photo = new HealthCheckPhoto(id, photoType, photoId, cosUrl, sortOrder);
                }
                if (photo != null) list.add(photo);
            }
            photos = list;
        } else {
            photos = EmptyList.INSTANCE;
        }
        int id2 = json.optInt("id");
        int clientId = json.optInt("client_id", json.optInt("clientId"));
        String clientName = ViewFactory.optFirstNonEmpty(json, "clientName", "client_name");
        String clientPhone = ViewFactory.optFirstNonEmpty(json, "clientPhone", "client_phone");
        // optInt gives 0 when the age is missing, and any value of 0 or less becomes null.
        Integer clientAge = json.optInt("client_age", json.optInt("clientAge"));
        if (clientAge.intValue() <= 0) clientAge = null;
        String reportNo = ViewFactory.optFirstNonEmpty(json, "reportNo", "report_no");
        String lastPeriodDate = json.optString("last_period_date", json.optString("lastPeriodDate"));
        RuntimeHelpers.checkNotNull(lastPeriodDate);
        if (lastPeriodDate.length() <= 0) lastPeriodDate = null;
        String chiefComplaint = ViewFactory.optFirstNonEmpty(json, "chiefComplaint", "chief_complaint");
        String treatmentPlan = ViewFactory.optFirstNonEmpty(json, "treatmentPlan", "treatment_plan");
        String treatmentInfo = ViewFactory.optFirstNonEmpty(json, "treatmentInfo", "treatment_info");
        // Each of the eight scores is read snake_case first and is 0 when neither key is present.
        int scoreVulvar = json.optInt("score_vulvar", json.optInt("scoreVulvar"));
        int scoreInner = json.optInt("score_inner", json.optInt("scoreInner"));
        int scoreElastic = json.optInt("score_elastic", json.optInt("scoreElastic"));
        int scoreMoisture = json.optInt("score_moisture", json.optInt("scoreMoisture"));
        int scoreControl = json.optInt("score_control", json.optInt("scoreControl"));
        int scoreTightness = json.optInt("score_tightness", json.optInt("scoreTightness"));
        int scoreColor = json.optInt("score_color", json.optInt("scoreColor"));
        int scoreCervix = json.optInt("score_cervix", json.optInt("scoreCervix"));
        int totalScore = json.optInt("total_score", json.optInt("totalScore", 0));
        boolean locked = lockInfo != null ? lockInfo.optBoolean("locked", false) : false;
        int daysLeft = lockInfo != null ? lockInfo.optInt("daysLeft", 3) : 3;
        String createdAt = json.optString("created_at", json.optString("createdAt"));
        RuntimeHelpers.checkNotNull(createdAt);
        if (createdAt.length() <= 0) createdAt = null;
        return new HealthCheckReportDetail(id2, clientId, clientName, clientPhone, clientAge, reportNo, lastPeriodDate, chiefComplaint, treatmentPlan, treatmentInfo, scoreVulvar, scoreInner, scoreElastic, scoreMoisture, scoreControl, scoreTightness, scoreColor, scoreCervix, totalScore, photos, locked, daysLeft, createdAt);
    }

    /**
     * The body is parsed before the status code is checked, so a body that is not a JSON object
     * throws JSONException even for a failed request. Each error message comes from error, then
     * message, then a fixed text. Only the non-200 text carries the code, so a 500 reply with {}
     * gives 登录失败 (500).
     */
    public static final LoginResponse parseLoginResponse(int httpCode, String responseBody) throws JSONException {
        JSONObject json = new JSONObject(responseBody);
        if (httpCode != 200) {
            String error = json.optString("error");
            RuntimeHelpers.checkNotNull(error);
            if (error.length() <= 0) error = null;
            if (error == null) error = json.optString("message");
            RuntimeHelpers.checkNotNull(error);
            if (error.length() <= 0) error = null;
            if (error == null) error = "登录失败 (" + httpCode + ")";
            return new LoginResponse(false, error, null, 10);
        }
        // A 200 reply still fails unless success is true; a missing success counts as false.
        if (!json.optBoolean("success", false)) {
            String error2 = json.optString("error");
            RuntimeHelpers.checkNotNull(error2);
            if (error2.length() <= 0) error2 = null;
            if (error2 == null) error2 = json.optString("message");
            RuntimeHelpers.checkNotNull(error2);
            if (error2.length() <= 0) error2 = null;
            if (error2 == null) error2 = "登录失败";
            return new LoginResponse(false, error2, null, 10);
        }
        // data, then data.user, then a non-empty token are checked in that order, and the first
        // one missing decides the message.
        JSONObject data = json.optJSONObject("data");
        if (data == null) return new LoginResponse(false, "响应数据格式错误", null, 10);
        JSONObject userJson = data.optJSONObject("user");
        if (userJson == null) return new LoginResponse(false, "用户数据缺失", null, 10);
        String token = data.optString("token");
        RuntimeHelpers.checkNotNull(token);
        if (token.length() <= 0) token = null;
        if (token == null) return new LoginResponse(false, "token缺失", null, 10);
        // Only the token is required. A missing id becomes 0, and a missing phone or nickname
        // stays an empty string.
        int userId = userJson.optInt("id", 0);
        String phone = userJson.optString("phone");
        RuntimeHelpers.checkNotNullExpressionValue(phone, "optString(...)");
        String nickname = userJson.optString("nickname");
        UserData user = new UserData(userId, phone, nickname);
        return new LoginResponse(true, null, new LoginData(user, token), 6);
    }

    /**
     * Returns null for a null object. filename and url become null when empty or the literal text
     * null. clientId, isAssociated and the preanalysis status stay null when the key is missing or
     * JSON null, so callers can tell an absent status from 0.
     */
    public static final Photo2 parsePhoto(JSONObject json) {
        if (json == null) return null;
        int id = json.optInt("id");
        String filename = nonEmptyOrNull(json.optString("filename"));
        String url = nonEmptyOrNull(json.optString("url"));
        String thumbnailUrl = ViewFactory.optFirstNonEmpty(json, "thumbnailUrl", "thumbnail_url");
        String createdAt = ViewFactory.optFirstNonEmpty(json, "createdAt", "created_at");
        Integer clientId = (json.has("client_id") && !json.isNull("client_id")) ? Integer.valueOf(json.optInt("client_id")) : null;
        String clientName = ViewFactory.optFirstNonEmpty(json, "clientName", "client_name");
        String clientPhone = ViewFactory.optFirstNonEmpty(json, "clientPhone", "client_phone");
        Boolean isAssociated = (json.has("is_associated") && !json.isNull("is_associated")) ? Boolean.valueOf(json.optBoolean("is_associated")) : null;
        Integer aiStatus = (json.has("ai_preanalysis_status") && !json.isNull("ai_preanalysis_status")) ? Integer.valueOf(json.optInt("ai_preanalysis_status")) : null;
        return new Photo2(id, filename, url, thumbnailUrl, createdAt, clientId, clientName, clientPhone, isAssociated, aiStatus);
    }

    /**
     * Like parseAssessmentList, this keeps one entry for every element, using a zero-filled
     * ServiceRecord for any element that is not an object.
     */
    public static final List parseOrderList(Object json) {
        JSONArray array = extractArray(json);
        if (array == null) return EmptyList.INSTANCE;
        IndexRange range = RuntimeHelpers.until(0, array.length());
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        IndexIterator it = range.iterator();
        while (it.hasNext) {
            JSONObject item = array.optJSONObject(it.nextInt());
            ServiceRecord record;
            if (item == null) {
                record = new ServiceRecord(0, null, 0.0, null, null, null, null, 0);
            } else {
                int id = item.optInt("id");
                String clientName = item.optString("client_name");
                RuntimeHelpers.checkNotNull(clientName);
                if (clientName.length() <= 0) clientName = null;
                if (clientName == null) {
                    clientName = item.optString("clientName");
                    RuntimeHelpers.checkNotNull(clientName);
                    if (clientName.length() <= 0) clientName = null;
                }
                // The amount is total_actual_amount, then totalAmount, then 0.0.
                double totalAmount = item.optDouble("total_actual_amount", item.optDouble("totalAmount", 0.0));
                String createdAt = ViewFactory.optFirstNonEmpty(item, "createdAt", "created_at");
                String serviceItemsName = null;
                JSONArray itemsArray = item.optJSONArray("items");
                // Service names are taken from each item object, with serviceName before
                // service_name, and empty names are skipped.
                if (itemsArray != null && itemsArray.length() != 0) {
                    IndexRange range2 = RuntimeHelpers.until(0, itemsArray.length());
                    ArrayList list = new ArrayList();
                    IndexIterator it2 = range2.iterator();
                    while (it2.hasNext) {
                        JSONObject sub = itemsArray.optJSONObject(it2.nextInt());
                        String name = null;
                        if (sub != null) {
                            String serviceName = sub.optString("serviceName", sub.optString("service_name"));
                            RuntimeHelpers.checkNotNull(serviceName);
                            if (serviceName.length() <= 0) serviceName = null;
                            if (serviceName != null) {
                                name = serviceName;
                            }
                        }
                        if (name != null) list.add(name);
                    }
                    if (list.isEmpty()) {
                        serviceItemsName = null;
                    } else {
                        // Joins the names with 、 and adds no prefix or suffix. The limit of -1
                        // means no truncation, so the ... text never appears. Items named A and B
                        // plus one unnamed item give A、B; when no names are found the field stays
                        // null.
                        serviceItemsName = CollectionsKt.joinToString(list, "、", "", "", -1, "...", null);
                    }
                }
                String beautyConsultant = ViewFactory.optFirstNonEmpty(item, "beautyConsultant", "beauty_consultant");
                String voidedAt = ViewFactory.optFirstNonEmpty(item, "voidedAt", "voided_at");
                int photoCount = item.optInt("photo_count", item.optInt("photoCount", 0));
                record = new ServiceRecord(id, clientName, totalAmount, createdAt, serviceItemsName, beautyConsultant, voidedAt, photoCount);
            }
            result.add(record);
        }
        return result;
    }

    /**
     * Unlike the list parsers, this reads items and photos with getJSONObject, so any element that
     * is not an object throws JSONException. Text fields are tried snake_case first and camelCase
     * second, and an empty result or the literal text null becomes null.
     */
    public static final ServiceRecordDetail parseServiceRecord(JSONObject json) throws JSONException {
        JSONArray itemsArray = json.optJSONArray("items");
        ArrayList items = new ArrayList();
        if (itemsArray != null) {
            int length = itemsArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject item = itemsArray.getJSONObject(i);
                int id = item.optInt("id");
                // A service item id of 0 or less, including a missing one, becomes null. quantity
                // defaults to 1 and both prices to 0.0.
                Integer serviceItemId = item.optInt("service_item_id", item.optInt("serviceItemId", 0));
                Integer itemId = serviceItemId.intValue() > 0 ? serviceItemId : null;
                String name = item.optString("service_name");
                if (name.length() == 0) {
                    name = item.optString("serviceName");
                    if (name.length() == 0) name = null;
                }
                String serviceName = name != null && !RuntimeHelpers.areEqual(name, "null") ? name : null;
                double originalPrice = item.optDouble("original_price", item.optDouble("originalPrice", 0.0));
                double actualPrice = item.optDouble("actual_price", item.optDouble("actualPrice", 0.0));
                int quantity = item.optInt("quantity", 1);
                items.add(new ServiceRecordDetailItem(id, itemId, serviceName, originalPrice, actualPrice, quantity));
            }
        }

        JSONArray photosArray = json.optJSONArray("photos");
        ArrayList photos = new ArrayList();
        if (photosArray != null) {
            int length = photosArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject media = photosArray.getJSONObject(i);
                int id = media.optInt("id");
                // url falls back to cos_url, so a photo that has only cos_url ends up with the
                // same value in url and cosUrl.
                String rawUrl = media.optString("url");
                if (rawUrl.length() == 0) {
                    rawUrl = media.optString("cos_url");
                    if (rawUrl.length() == 0) rawUrl = null;
                }
                String url = rawUrl != null && !RuntimeHelpers.areEqual(rawUrl, "null") ? rawUrl : null;
                String rawCosUrl = media.optString("cos_url");
                if (rawCosUrl.length() == 0) rawCosUrl = null;
                String cosUrl = rawCosUrl != null && !RuntimeHelpers.areEqual(rawCosUrl, "null") ? rawCosUrl : null;
                String rawCosKey = media.optString("cos_key");
                if (rawCosKey.length() == 0) rawCosKey = null;
                String cosKey = rawCosKey != null && !RuntimeHelpers.areEqual(rawCosKey, "null") ? rawCosKey : null;
                // The file size is a nullable Long, read from file_size and then fileSize. Width
                // and height are null, not 0, when missing or JSON null.
                Long fileSize;
                if (media.has("file_size") && !media.isNull("file_size")) {
                    fileSize = media.optLong("file_size");
                } else if (media.has("fileSize") && !media.isNull("fileSize")) {
                    fileSize = media.optLong("fileSize");
                } else {
                    fileSize = null;
                }
                Integer width = (media.has("width") && !media.isNull("width")) ? Integer.valueOf(media.optInt("width")) : null;
                Integer height = (media.has("height") && !media.isNull("height")) ? Integer.valueOf(media.optInt("height")) : null;
                String rawCreatedAt = media.optString("created_at");
                if (rawCreatedAt.length() == 0) {
                    rawCreatedAt = media.optString("createdAt");
                    if (rawCreatedAt.length() == 0) rawCreatedAt = null;
                }
                String createdAt = rawCreatedAt != null && !RuntimeHelpers.areEqual(rawCreatedAt, "null") ? rawCreatedAt : null;
                photos.add(new ServicePhoto(id, url, cosUrl, cosKey, fileSize, width, height, createdAt));
            }
        }

        JSONObject lockInfoJson = json.optJSONObject("lock_info");
        ServiceLockInfo serviceLockInfo;
        // lock_info gives null when absent. Inside it, daysLeft falls back from daysLeft to
        // days_left to 0, and lockDate falls back from lockDate to lock_date.
        if (lockInfoJson != null) {
            boolean locked = lockInfoJson.optBoolean("locked", false);
            int daysLeft = lockInfoJson.optInt("daysLeft", lockInfoJson.optInt("days_left", 0));
            String rawLockDate = lockInfoJson.optString("lockDate");
            if (rawLockDate.length() == 0) {
                rawLockDate = lockInfoJson.optString("lock_date");
                if (rawLockDate.length() == 0) rawLockDate = null;
            }
            String lockDate = rawLockDate == null || RuntimeHelpers.areEqual(rawLockDate, "null") ? null : rawLockDate;
            serviceLockInfo = new ServiceLockInfo(daysLeft, lockDate, locked);
        } else {
            serviceLockInfo = null;
        }

        int id = json.optInt("id");
        int clientId = json.optInt("client_id", json.optInt("clientId", 0));
        String rawClientName = json.optString("client_name");
        if (rawClientName.length() == 0) {
            rawClientName = json.optString("clientName");
            if (rawClientName.length() == 0) rawClientName = null;
        }
        String clientName = rawClientName != null && !RuntimeHelpers.areEqual(rawClientName, "null") ? rawClientName : null;
        String rawClientPhone = json.optString("client_phone");
        if (rawClientPhone.length() == 0) {
            rawClientPhone = json.optString("clientPhone");
            if (rawClientPhone.length() == 0) rawClientPhone = null;
        }
        String clientPhone = rawClientPhone != null && !RuntimeHelpers.areEqual(rawClientPhone, "null") ? rawClientPhone : null;
        String beautyConsultant = json.optString("beauty_consultant");
        if (beautyConsultant.length() == 0) {
            beautyConsultant = json.optString("beautyConsultant");
            if (beautyConsultant.length() == 0) beautyConsultant = null;
        }
        if (beautyConsultant == null || RuntimeHelpers.areEqual(beautyConsultant, "null")) beautyConsultant = null;
        String serviceNo = json.optString("service_no");
        if (serviceNo.length() == 0) {
            serviceNo = json.optString("serviceNo");
            if (serviceNo.length() == 0) serviceNo = null;
        }
        if (serviceNo == null || RuntimeHelpers.areEqual(serviceNo, "null")) serviceNo = null;
        double totalOriginalAmount = json.optDouble("total_original_amount", json.optDouble("totalOriginalAmount", 0.0));
        double totalActualAmount = json.optDouble("total_actual_amount", json.optDouble("totalActualAmount", 0.0));
        String rawServiceDate = json.optString("service_date");
        if (rawServiceDate.length() == 0) {
            rawServiceDate = json.optString("serviceDate");
            if (rawServiceDate.length() == 0) rawServiceDate = null;
        }
        String serviceDate = rawServiceDate != null && !RuntimeHelpers.areEqual(rawServiceDate, "null") ? rawServiceDate : null;
        String rawServiceTime = json.optString("service_time");
        if (rawServiceTime.length() == 0) {
            rawServiceTime = json.optString("serviceTime");
            if (rawServiceTime.length() == 0) rawServiceTime = null;
        }
        String serviceTime = rawServiceTime != null && !RuntimeHelpers.areEqual(rawServiceTime, "null") ? rawServiceTime : null;
        // notes has no camelCase fallback.
        String rawNotes = json.optString("notes");
        if (rawNotes.length() == 0) rawNotes = null;
        String notes = rawNotes != null && !RuntimeHelpers.areEqual(rawNotes, "null") ? rawNotes : null;
        String rawVoidedAt = json.optString("voided_at");
        if (rawVoidedAt.length() == 0) {
            rawVoidedAt = json.optString("voidedAt");
            if (rawVoidedAt.length() == 0) rawVoidedAt = null;
        }
        String voidedAt = rawVoidedAt != null && !RuntimeHelpers.areEqual(rawVoidedAt, "null") ? rawVoidedAt : null;
        String rawCreatedAt = json.optString("created_at");
        if (rawCreatedAt.length() == 0) {
            rawCreatedAt = json.optString("createdAt");
            if (rawCreatedAt.length() == 0) rawCreatedAt = null;
        }
        String createdAt = rawCreatedAt != null && !RuntimeHelpers.areEqual(rawCreatedAt, "null") ? rawCreatedAt : null;

        return new ServiceRecordDetail(id, clientId, clientName, clientPhone, beautyConsultant, serviceNo,
                totalOriginalAmount, totalActualAmount, serviceDate, serviceTime, notes, voidedAt, createdAt,
                items, photos, serviceLockInfo);
    }

    /**
     * Treats null, the empty string and the literal text null alike as absent. parsePhoto and
     * parseClient rely on it, and normalizeString is the same call.
     */
    public static String nonEmptyOrNull(String s) {
        return (s != null && s.length() > 0 && !RuntimeHelpers.areEqual(s, "null")) ? s : null;
    }

    /**
     * Passes an AssessmentListFetcher built from 1, 20 and the keyword, along with the IO
     * dispatcher and the caller's continuation, to RuntimeHelpers.withContext, and returns what
     * that returns.
     */
    public static Object searchClients(String keyword, Continuation continuation) {
        return RuntimeHelpers.withContext(Dispatchers.getIO(), new AssessmentListFetcher(1, 20, null, keyword, null), continuation);
    }

    public static ApiService getPrimaryValue() { return (ApiService) primaryLazy.getValue(); }

    /**
     * Uses the same request arguments as the blocking fetchClientPage further down. It hands the
     * ListHealthReports to RuntimeHelpers.withContext with the IO dispatcher and the continuation,
     * instead of to run.
     */
    public static Object fetchClientPage(int page, String keyword, Continuation continuation) {
        return RuntimeHelpers.withContext(Dispatchers.getIO(), new ListHealthReports(page, 20, keyword, null, null, null, null, null), continuation);
    }

    public static String token = null;

    /**
     * Returns null for a missing key, a JSON null or an empty string. Unlike nonEmptyOrNull, it
     * keeps the literal text null. parseAiResult reads every text field through it.
     */
    public static final String optNonEmptyString(JSONObject json, String key) {
        if (json.has(key) && !json.isNull(key)) {
            String s = json.optString(key);
            return s.length() == 0 ? null : s;
        }
        return null;
    }

    /**
     * Builds one assessment row. The score map, the advice map and the photo ids each accept
     * either a JSON value or that value as encoded text. The two maps fall back to null, never to
     * an empty map, when nothing usable is found.
     */
    public static AssessmentRecord parseAssessment(JSONObject item) {
        int id = item.optInt("id");
        int clientId = item.optInt("client_id", item.optInt("clientId", 0));
        String clientName = item.optString("client_name");
        RuntimeHelpers.checkNotNull(clientName);
        if (clientName.length() <= 0) clientName = null;
        if (clientName == null) {
            clientName = item.optString("clientName");
            RuntimeHelpers.checkNotNull(clientName);
            if (clientName.length() <= 0) clientName = null;
        }
        int configId = item.optInt("config_id", item.optInt("configId", 0));
        String configName = item.optString("config_name");
        RuntimeHelpers.checkNotNull(configName);
        if (configName.length() <= 0 || RuntimeHelpers.areEqual(configName, "null")) configName = null;
        double totalScore = item.optDouble("total_score", item.optDouble("totalScore", 0.0));
        Map dimensionScores;
        // The object form is looked for under dimension_scores_json, then dimension_scores, then
        // dimensionScores. optJSONObject returns null for a string value, which sends such a field
        // on to the text branch.
        JSONObject scoresObj = item.optJSONObject("dimension_scores_json");
        if (scoresObj == null) {
            scoresObj = item.optJSONObject("dimension_scores");
            if (scoresObj == null) scoresObj = item.optJSONObject("dimensionScores");
        }
        if (scoresObj != null) {
            Map map = new LinkedHashMap();
            Iterator keys = scoresObj.keys();
            RuntimeHelpers.checkNotNullExpressionValue(keys, "keys(...)");
            while (keys.hasNext()) {
                String key = (String) keys.next();
                RuntimeHelpers.checkNotNull(key);
                map.put(key, scoresObj.optDouble(key, 0.0));
            }
            // An object with no keys gives null here, whereas parseDimensionResult gives an empty
            // map.
            dimensionScores = map.isEmpty() ? null : map;
        } else {
            // Scores may also arrive as a JSON-encoded string.
            String scoresStr = item.optString("dimension_scores_json");
            RuntimeHelpers.checkNotNull(scoresStr);
            if (scoresStr.length() <= 0 || RuntimeHelpers.areEqual(scoresStr, "null")) scoresStr = null;
            if (scoresStr == null) {
                scoresStr = item.optString("dimension_scores");
                RuntimeHelpers.checkNotNull(scoresStr);
                if (scoresStr.length() <= 0 || RuntimeHelpers.areEqual(scoresStr, "null")) scoresStr = null;
            }
            if (scoresStr == null) {
                String nested = item.optString("dimensionScores");
                RuntimeHelpers.checkNotNull(nested);
                scoresStr = nested.length() > 0 && !RuntimeHelpers.areEqual(nested, "null") ? nested : null;
            }
            if (scoresStr == null || scoresStr.length() == 0) {
                dimensionScores = null;
            } else {
                try {
                    // For "dimension_scores_json": "{\"a\":80}" the text is parsed and gives
                    // a=80.0. Text that is not a JSON object is logged and gives null, so one bad
                    // field does not fail the whole record.
                    JSONObject parsed = new JSONObject(scoresStr);
                    Map map2 = new LinkedHashMap();
                    Iterator keys2 = parsed.keys();
                    RuntimeHelpers.checkNotNullExpressionValue(keys2, "keys(...)");
                    while (keys2.hasNext()) {
                        String key2 = (String) keys2.next();
                        RuntimeHelpers.checkNotNull(key2);
                        map2.put(key2, parsed.optDouble(key2, 0.0));
                    }
                    dimensionScores = map2.isEmpty() ? null : map2;
                } catch (Exception e) {
                    LogHolder.logger.getClass();
                    AppLogger.log(new Object[0]);
                    dimensionScores = null;
                }
            }
        }
        // Advice is found the same way, but its text form is read only from dimension_advice_json
        // and dimension_advice, not from dimensionAdvice. A failed parse of that text is not
        // logged.
        JSONObject adviceObj = item.optJSONObject("dimension_advice_json");
        if (adviceObj == null) {
            adviceObj = item.optJSONObject("dimension_advice");
            if (adviceObj == null) adviceObj = item.optJSONObject("dimensionAdvice");
        }
        Map dimensionAdvice;
        if (adviceObj != null) {
            Map map3 = new LinkedHashMap();
            Iterator keys = adviceObj.keys();
            RuntimeHelpers.checkNotNullExpressionValue(keys, "keys(...)");
            while (keys.hasNext()) {
                String key = (String) keys.next();
                JSONObject dim = adviceObj.optJSONObject(key);
                if (dim != null) {
                    RuntimeHelpers.checkNotNull(key);
                    String dimensionName = dim.optString("dimension_name");
                    RuntimeHelpers.checkNotNull(dimensionName);
                    if (dimensionName.length() <= 0) dimensionName = null;
                    if (RuntimeHelpers.areEqual(dimensionName, "null")) dimensionName = null;
                    double dScore = dim.optDouble("score", 0.0);
                    Double score = dim.has("score") ? Double.valueOf(dScore) : null;
                    String evaluation = dim.optString("evaluation_text");
                    RuntimeHelpers.checkNotNull(evaluation);
                    if (evaluation.length() <= 0) evaluation = null;
                    if (RuntimeHelpers.areEqual(evaluation, "null")) evaluation = null;
                    String care = dim.optString("care_text");
                    RuntimeHelpers.checkNotNull(care);
                    if (care.length() <= 0) care = null;
                    if (RuntimeHelpers.areEqual(care, "null")) care = null;
                    map3.put(key, new DimensionAdviceItem(dimensionName, score, evaluation, care));
                }
            }
            dimensionAdvice = map3.isEmpty() ? null : map3;
        } else {
            String adviceStr = item.optString("dimension_advice_json");
            RuntimeHelpers.checkNotNull(adviceStr);
            if (adviceStr.length() <= 0 || RuntimeHelpers.areEqual(adviceStr, "null")) adviceStr = null;
            if (adviceStr == null) {
                adviceStr = item.optString("dimension_advice");
                RuntimeHelpers.checkNotNull(adviceStr);
                if (adviceStr.length() <= 0 || RuntimeHelpers.areEqual(adviceStr, "null")) adviceStr = null;
            }
            if (adviceStr == null || adviceStr.length() == 0) {
                dimensionAdvice = null;
            } else {
                try {
                    JSONObject parsed = new JSONObject(adviceStr);
                    Map map4 = new LinkedHashMap();
                    Iterator keys2 = parsed.keys();
                    RuntimeHelpers.checkNotNullExpressionValue(keys2, "keys(...)");
                    while (keys2.hasNext()) {
                        String key2 = (String) keys2.next();
                        JSONObject dim = parsed.optJSONObject(key2);
                        if (dim != null) {
                            RuntimeHelpers.checkNotNull(key2);
                            String dimensionName = dim.optString("dimension_name");
                            RuntimeHelpers.checkNotNull(dimensionName);
                            if (dimensionName.length() <= 0 || RuntimeHelpers.areEqual(dimensionName, "null")) dimensionName = null;
                            double dScore = dim.optDouble("score", 0.0);
                            Double score = dim.has("score") ? Double.valueOf(dScore) : null;
                            String evaluation = dim.optString("evaluation_text");
                            RuntimeHelpers.checkNotNull(evaluation);
                            if (evaluation.length() <= 0 || RuntimeHelpers.areEqual(evaluation, "null")) evaluation = null;
                            String care = dim.optString("care_text");
                            RuntimeHelpers.checkNotNull(care);
                            if (care.length() <= 0 || RuntimeHelpers.areEqual(care, "null")) care = null;
                            map4.put(key2, new DimensionAdviceItem(dimensionName, score, evaluation, care));
                        }
                    }
                    dimensionAdvice = map4.isEmpty() ? null : map4;
                } catch (Exception e2) {
                    dimensionAdvice = null;
                }
            }
        }
        String totalEnc = ViewFactory.optFirstNonEmpty(item, "totalEncouragement", "total_encouragement");
        // The answers are kept as raw JSON text and not parsed; empty text or the literal text
        // null becomes null.
        String answersJson = item.optString("answers_json");
        RuntimeHelpers.checkNotNull(answersJson);
        String answersStr = answersJson.length() > 0 && !RuntimeHelpers.areEqual(answersJson, "null") ? answersJson : null;

        ArrayList photoIds = null;
        JSONArray photoIdsArray = item.optJSONArray("photo_ids");
        // When photo_ids is an array, its values are read through optInt, with 0 for any element
        // it cannot read as a number, and an empty array gives an empty list. Otherwise
        // photo_ids_json is parsed as array text, and unreadable text gives null.
        if (photoIdsArray != null) {
            IndexRange range = RuntimeHelpers.until(0, photoIdsArray.length());
            ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
            IndexIterator it = range.iterator();
            while (it.hasNext) {
                list.add(Integer.valueOf(photoIdsArray.optInt(it.nextInt())));
            }
            photoIds = list;
        } else {
            String photoIdsStr = item.optString("photo_ids_json");
            RuntimeHelpers.checkNotNull(photoIdsStr);
            if (photoIdsStr.length() <= 0 || RuntimeHelpers.areEqual(photoIdsStr, "null")) photoIdsStr = null;
            ArrayList list;
            if (photoIdsStr == null || photoIdsStr.length() == 0) {
                list = null;
            } else {
                try {
                    JSONArray parsed = new JSONArray(photoIdsStr);
                    IndexRange range = RuntimeHelpers.until(0, parsed.length());
                    ArrayList list2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                    IndexIterator it2 = range.iterator();
                    while (it2.hasNext) {
                        list2.add(Integer.valueOf(parsed.optInt(it2.nextInt())));
                    }
                    list = list2;
                } catch (Exception e3) {
                    list = null;
                }
            }
            photoIds = list;
        }

        String aiInterpretation = ViewFactory.optFirstNonEmpty(item, "aiInterpretation", "ai_interpretation");
        String aiInterpretationTime = ViewFactory.optFirstNonEmpty(item, "aiInterpretationTime", "ai_interpretation_time");
        String createdAt = ViewFactory.optFirstNonEmpty(item, "createdAt", "created_at");

        return new AssessmentRecord(id, clientId, clientName, configId, configName, totalScore, dimensionScores, dimensionAdvice, totalEnc, answersStr, photoIds, aiInterpretation, aiInterpretationTime, createdAt);
    }

    /**
     * Empty tag strings are dropped. The name becomes null when empty, and age stays null when
     * missing or JSON null.
     */
    public static Client parseClient(JSONObject json) {
        List tags;
        JSONArray tagsArr = json.optJSONArray("tags");
        if (tagsArr != null) {
            IndexRange range = RuntimeHelpers.until(0, tagsArr.length());
            ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
            IndexIterator it = range.iterator();
            while (it.hasNext) {
                list.add(tagsArr.optString(it.nextInt()));
            }
            ArrayList filtered = new ArrayList();
            for (Object element : list) {
                String str = (String) element;
                RuntimeHelpers.checkNotNull(str);
                if (str.length() > 0) filtered.add(element);
            }
            tags = filtered;
        } else {
            tags = EmptyList.INSTANCE;
        }
        int id = json.optInt("id");
        String name = json.optString("name");
        RuntimeHelpers.checkNotNull(name);
        if (name.length() <= 0) name = null;
        String phone = nonEmptyOrNull(json.optString("phone"));
        Integer age = (json.has("age") && !json.isNull("age")) ? Integer.valueOf(json.optInt("age")) : null;
        // Maps the codes M, F and O back to the labels that toGenderCode takes. Other values pass
        // through, and an empty value ends up as null.
        String genderCode = json.optString("gender");
        String gender = null;
        if (genderCode != null) {
            switch (genderCode) {
                case "M": gender = "男"; break;
                case "F": gender = "女"; break;
                case "O": gender = "其他"; break;
                default: gender = genderCode; break;
            }
        }
        if (gender != null && gender.length() <= 0) gender = null;
        String notes = nonEmptyOrNull(json.optString("notes"));
        // Notes fall back to remark when notes is empty or the literal text null.
        if (notes == null) notes = nonEmptyOrNull(json.optString("remark"));
        int photoCount = json.optInt("photo_count", json.optInt("photoCount", 0));
        int checkCount = json.optInt("check_count", json.optInt("checkCount", 0));
        int assessmentCount = json.optInt("assessment_count", json.optInt("assessmentCount", 0));
        int serviceCount = json.optInt("service_count", json.optInt("serviceCount", 0));
        String createdAt = json.optString("created_at", json.optString("createdAt"));
        RuntimeHelpers.checkNotNull(createdAt);
        if (createdAt.length() <= 0) createdAt = null;
        // The nested optString calls make each later key the default of the earlier one, so
        // last_active_at wins over last_active_time, which wins over lastActiveTime.
        String lastActive = json.optString("last_active_at", json.optString("last_active_time", json.optString("lastActiveTime")));
        RuntimeHelpers.checkNotNull(lastActive);
        if (lastActive.length() <= 0) lastActive = null;
        return new Client(id, name, phone, age, gender, notes, tags, photoCount, checkCount, assessmentCount, serviceCount, createdAt, lastActive);
    }

    /**
     * Only option elements that are JSON objects are kept. An empty option key or text becomes the
     * empty string, deductions default to 0.0, and a missing or JSON-null target dimension stays
     * null.
     */
    public static AssessmentQuestion parseQuestion(JSONObject qObj) {
        List options;
        JSONArray optArray = qObj.optJSONArray("options");
        if (optArray != null) {
            IndexRange range = RuntimeHelpers.until(0, optArray.length());
            ArrayList list = new ArrayList();
            IndexIterator it = range.iterator();
            while (it.hasNext) {
                JSONObject opt = optArray.optJSONObject(it.nextInt());
                AssessmentOption parsed = null;
                if (opt != null) {
                    int id = opt.optInt("id");
                    String optionKey = opt.optString("option_key", opt.optString("optionKey"));
                    RuntimeHelpers.checkNotNull(optionKey);
                    if (optionKey.length() <= 0) optionKey = null;
                    if (optionKey == null) optionKey = "";
                    String optionText = opt.optString("option_text", opt.optString("optionText"));
                    RuntimeHelpers.checkNotNull(optionText);
                    if (optionText.length() <= 0) optionText = null;
                    if (optionText == null) optionText = "";
                    double deductionPoints = opt.optDouble("deduction_points", opt.optDouble("deductionPoints", 0.0));
                    Integer targetDimensionId = (opt.has("target_dimension_id") && !opt.isNull("target_dimension_id")) ? Integer.valueOf(opt.optInt("target_dimension_id")) : null;
                    parsed = new AssessmentOption(id, optionKey, optionText, deductionPoints, targetDimensionId);
                }
                if (parsed != null) list.add(parsed);
            }
            options = list;
        } else {
            options = EmptyList.INSTANCE;
        }
        int qId = qObj.optInt("id");
        Integer dimensionId = (qObj.has("dimension_id") && !qObj.isNull("dimension_id")) ? Integer.valueOf(qObj.optInt("dimension_id")) : null;
        String title = qObj.optString("title");
        RuntimeHelpers.checkNotNull(title);
        if (title.length() <= 0) title = null;
        String questionTitle = title != null ? title : "";
        // The type falls back through question_type, questionType and then single, and an empty
        // value also becomes single, so {"questionType":""} gives single. isRequired defaults to
        // true when neither key is present.
        String qType = qObj.optString("question_type", qObj.optString("questionType", "single"));
        RuntimeHelpers.checkNotNull(qType);
        if (qType.length() <= 0) qType = null;
        String questionType = qType != null ? qType : "single";
        boolean isRequired = qObj.optBoolean("is_required", qObj.optBoolean("isRequired", true));
        int sortOrder = qObj.optInt("sort_order", qObj.optInt("sortOrder", 0));
        return new AssessmentQuestion(qId, dimensionId, questionTitle, questionType, isRequired, sortOrder, options);
    }

    // Accepts a bare array, or an object that wraps the array under one of the known list keys.
    public static JSONArray extractArray(Object json) {
        // Keys are tried in the order list, clients, records, assessments, and the first array
        // found wins. Any other input, including null, gives null, which each list parser turns
        // into an empty list.
        JSONArray result;
        if (json instanceof JSONArray) {
            result = (JSONArray) json;
        } else if (json instanceof JSONObject) {
            JSONObject obj = (JSONObject) json;
            result = obj.optJSONArray("list");
            if (result == null) {
                result = obj.optJSONArray("clients");
                if (result == null) {
                    result = obj.optJSONArray("records");
                    if (result == null) {
                        result = obj.optJSONArray("assessments");
                    }
                }
            }
        } else {
            result = null;
        }
        return result;
    }


    // ---- The HTTP clients: the 30-second one (primaryLazy) and the 120-second one (secondaryLazy) under the
    // names the request classes read them by.
    public static final ApiDispatcher primary = primaryLazy, primary$delegate = primaryLazy, primaryClient = primaryLazy,
            dispatcher = primaryLazy, httpClientLazy = primaryLazy;
    /**
     * Each alias refers to the same ApiDispatcher instance as the holder it is set from, so all
     * callers share whatever that holder's getValue() yields.
     */
    public static final ApiDispatcher ClientDispatcher = secondaryLazy, clientDispatcher = secondaryLazy,
            clientLazy = secondaryLazy, okhttpLazy$delegate = secondaryLazy, secondaryClient = secondaryLazy;

    public static ApiService getPrimary() { return getPrimaryValue(); }
    public static ApiService getHttpClient() { return getPrimaryValue(); }
    public static ApiService httpClient() { return getPrimaryValue(); }
    /**
     * getClient reads the long-timeout holder, while getPrimary, getHttpClient and httpClient all
     * read the short-timeout one.
     */
    public static ApiService getClient() { return (ApiService) secondaryLazy.getValue(); }

    // ---- The same parsers under the names some callers use.
    public static AIPreanalysis parsePreanalysis(JSONObject json) { return parseAiResult(json); }
    public static ServiceRecordDetail parseServiceRecordDetail(JSONObject json) throws JSONException { return parseServiceRecord(json); }
    public static String normalizeString(String s) { return nonEmptyOrNull(s); }
    public static JSONArray toJsonArray(Object json) { return extractArray(json); }

    // ---- Calls: each runs its request class to the end on the calling thread (callers are already on the IO
    // dispatcher) and returns what it returns. run is the one runner of request classes (a coroutine body that
    // never suspends, started as runBlocking's block); the screens' Kotlin files import it.
    @SuppressWarnings("unchecked")
    public static <T> T run(kotlin.jvm.functions.Function2 request) {
        try {
            // The generic cast is unchecked because of type erasure, so a request that returns
            // another type fails with ClassCastException only at the caller's own cast.
            // InterruptedException from runBlocking is rethrown wrapped in IllegalStateException.
            return (T) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, request);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each call below builds its request with null as the last constructor argument, blocks in run
     * until the request completes, and casts the result to its response type.
     */
    public static LoginResponse login(String phone, String password) { return (LoginResponse) run(new Login(phone, password, null)); }
    public static LoginResponse loginWithCode(String phone, String code) { return (LoginResponse) run(new LoginWithCodeRequest(phone, code, null)); }
    public static LoginResponse register(String phone, String code, String password, String nickname) {
        return (LoginResponse) run(new UserRegister(phone, code, password, nickname, null));
    }
    public static ApiResponse sendSmsCode(String phone, String captchaId, String captchaText) {
        return (ApiResponse) run(new SendSmsCodeRequest(phone, captchaId, captchaText, null));
    }
    public static CaptchaResponse fetchCaptcha() { return (CaptchaResponse) run(new FetchCaptcha(null)); }
    public static VipStatusResponse fetchVipStatus() { return (VipStatusResponse) run(new FetchVipStatus(null)); }
    public static JalteRenConfigsResponse fetchAnalysisConfigs() { return (JalteRenConfigsResponse) run(new FetchAnalysisConfigs(null)); }
    public static JalteRenUploadResponse uploadJalteRenPhoto(byte[] bytes) { return (JalteRenUploadResponse) run(new UploadJalteRenPhoto(bytes, null)); }
    public static ApiResponse saveJalteRen(int analysisId, Integer clientId) { return (ApiResponse) run(new JalteRenSaver(analysisId, clientId, null)); }
    public static ApiResponse deleteJalteRenRecord(int id) { return (ApiResponse) run(new JalteRen(id, null)); }
    public static JalteRenHistoryResponse fetchAnalysisHistory(int page, int limit) {
        return (JalteRenHistoryResponse) run(new FetchAnalysisHistory(page, limit, null));
    }
    /**
     * Blocking counterpart of the continuation-taking fetchClientPage, built from the same page,
     * 20 and keyword.
     */
    public static HealthCheckListResponse fetchClientPage(int page, String keyword) {
        return (HealthCheckListResponse) run(new ListHealthReports(page, 20, keyword, null, null, null, null, null));
    }
}
