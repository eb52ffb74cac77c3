// Stand-in for the app's backend (placeholder hosts such as www.backend.example), used by tests
// and the start command. Assessments tab: questionnaire configs (a small built-in set kept here),
// score calculation from the answers sent, create/get/delete, my list paged, the overview figures,
// saving an AI interpretation and the streamed AI report (SSE, built from that assessment's own
// scores). Request fields and reply keys follow app/api (FetchAssessmentConfigs,
// AssessmentConfigFetcher, CalculateAssessment, SubmitAssessment, AssessmentLoader, DeleteAssessment,
// AssessmentListCall, AssessmentListFetcher, AssessmentOverviewFetch, AiInterpretationSaver,
// ApiClient.parseQuestionnaire / parseDimensionResult / parseAssessment).
package stubs.backend;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.backend.Router.HttpError;
import stubs.backend.Router.Req;

public final class AssessmentsApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /** The dimension keys and names the app lists (EvaluationFragment, AssessmentReportFragment). */
    static final String[][] DIMENSIONS = {
        {"vulvar", "外阴健康"}, {"inner", "内阴健康"}, {"elastic", "血供状态"}, {"tightness", "控制力"},
        {"moisture", "水润度"}, {"sensitivity", "紧握度"}, {"color", "粘膜状态"}, {"overall", "宫颈状态"}};

    /** One option: its deduction goes to its question's dimension, or to targetDim when set. */
    static final class Option {
        final int id; final String key, text; final double deduction; final Integer targetDim;
        Option(int id, String key, String text, double deduction, Integer targetDim) {
            this.id = id; this.key = key; this.text = text; this.deduction = deduction; this.targetDim = targetDim;
        }
        Map<String, Object> toJson() {
            return Json.obj("id", id, "option_key", key, "option_text", text, "deduction_points", deduction, "target_dimension_id", targetDim);
        }
    }

    static final class Question {
        final int id; final Integer dimId; final String title, type; final boolean required; final int sort;
        final List<Option> options = new ArrayList<>();
        Question(int id, Integer dimId, String title, String type, boolean required, int sort) {
            this.id = id; this.dimId = dimId; this.title = title; this.type = type; this.required = required; this.sort = sort;
        }
        Map<String, Object> toJson() {
            List<Object> o = new ArrayList<>();
            for (Option op : options) o.add(op.toJson());
            return Json.obj("id", id, "dimension_id", dimId, "title", title, "question_type", type,
                    "is_required", required, "sort_order", sort, "options", o);
        }
    }

    static final class Dimension {
        final int id; final String key, title; final double weight; final int sort;
        final List<Question> questions = new ArrayList<>();
        Dimension(int id, String key, String title, double weight, int sort) {
            this.id = id; this.key = key; this.title = title; this.weight = weight; this.sort = sort;
        }
    }

    static final class Config {
        final int id; final String name, description; final boolean active;
        final List<Dimension> dimensions = new ArrayList<>();
        final List<Question> baseQuestions = new ArrayList<>();
        Config(int id, String name, String description, boolean active) {
            this.id = id; this.name = name; this.description = description; this.active = active;
        }
        Map<String, Object> summary() { return Json.obj("id", id, "name", name, "description", description, "is_active", active); }
        Map<String, Object> full() {
            List<Object> dims = new ArrayList<>(), base = new ArrayList<>();
            for (Dimension d : dimensions) {
                List<Object> qs = new ArrayList<>();
                for (Question q : d.questions) qs.add(q.toJson());
                dims.add(Json.obj("id", d.id, "dimension_key", d.key, "title", d.title, "weight", d.weight, "sort_order", d.sort, "questions", qs));
            }
            for (Question q : baseQuestions) base.add(q.toJson());
            return Json.obj("id", id, "name", name, "description", description, "dimensions", dims, "baseQuestions", base);
        }
    }

    /** One saved assessment of one user. */
    static final class Assessment {
        final int id, ownerId, clientId, configId;
        String clientName, configName, createdAt, aiInterpretation, aiInterpretationTime;
        double totalScore;
        Map<String, Object> scores, advice, answers;
        String encouragement;
        List<Object> photoIds;
        Assessment(int id, int ownerId, int clientId, int configId) { this.id = id; this.ownerId = ownerId; this.clientId = clientId; this.configId = configId; }
        Map<String, Object> toJson() {
            return Json.obj("id", id, "client_id", clientId, "client_name", clientName, "config_id", configId, "config_name", configName,
                    "total_score", totalScore, "dimension_scores", scores, "dimension_advice", advice, "total_encouragement", encouragement,
                    "answers_json", Json.write(answers), "photo_ids", photoIds, "ai_interpretation", aiInterpretation,
                    "ai_interpretation_time", aiInterpretationTime, "created_at", createdAt);
        }
    }

    private final Store store;
    /** The built-in questionnaires (same for every user). */
    public final Map<Integer, Config> configs = new LinkedHashMap<>();
    public final Map<Integer, Assessment> assessments = new LinkedHashMap<>();
    private int nextId = 1;

    public AssessmentsApi(Store store) {
        this.store = store;
        buildConfigs();
    }

    public void register(Router r) {
        r.on("GET", "/api/assessment/configs", this::listConfigs)
         .on("GET", "/api/assessment/configs/{id}", this::fullConfig)
         .on("GET", "/api/assessment/configs/{id}/full", this::fullConfig)
         .on("POST", "/api/assessment/calculate", this::calculate)
         .on("POST", "/api/assessment", (Router.Unlocked) this::createFor)
         .on("GET", "/api/assessment/my/list", this::list)
         .on("GET", "/api/assessment/my/stats/overview", this::overview)
         .on("GET", "/api/assessment/{id}", this::get)
         .on("DELETE", "/api/assessment/{id}", this::delete)
         .on("POST", "/api/assessment/{id}/ai-interpretation", this::saveInterpretation)
         .on("POST", "/api/ai/assessment-report/stream", this::reportStream);
    }

    Object listConfigs(Req req) {
        req.requireUser();
        List<Object> out = new ArrayList<>();
        for (Config c : configs.values()) if (c.active) out.add(c.summary());
        return Json.obj("success", true, "data", out);
    }

    Object fullConfig(Req req) {
        req.requireUser();
        return Json.obj("success", true, "data", config(num(req.params.get("id"), -1)).full());
    }

    /** POST {configId, answers:{questionId: optionId | [optionIds]}} -> {success, data:{dimension_scores, total_score, ...}}. */
    Object calculate(Req req) {
        req.requireUser();
        Config c = config(num(req.str("configId"), -1));
        return Json.obj("success", true, "data", score(c, answers(req)));
    }

    /** Reads the client's name from the clients endpoint first (without the store's lock), then saves under it. */
    Object createFor(Req req) {
        String name = clientName(req, num(req.str("clientId"), 0));
        synchronized (store) { return create(req, name); }
    }

    /** POST {clientId, configId, answers, photoIds?} -> {success, message, data:{id, client_id, total_score, created_at}}. */
    Object create(Req req, String clientName) {
        int uid = req.requireUser().id;
        int clientId = num(req.str("clientId"), 0);
        if (clientId <= 0) throw new HttpError(400, "请选择客户");
        Config c = config(num(req.str("configId"), -1));
        Map<String, Object> answers = answers(req);
        Map<String, Object> s = score(c, answers);
        Assessment a = new Assessment(nextId++, uid, clientId, c.id);
        a.clientName = clientName;
        a.configName = c.name;
        a.answers = answers;
        a.totalScore = (Double) s.get("total_score");
        @SuppressWarnings("unchecked") Map<String, Object> scores = (Map<String, Object>) s.get("dimension_scores");
        @SuppressWarnings("unchecked") Map<String, Object> advice = (Map<String, Object>) s.get("dimension_advice");
        a.scores = scores;
        a.advice = advice;
        a.encouragement = (String) s.get("total_encouragement");
        a.photoIds = req.body.get("photoIds") instanceof List ? new ArrayList<>((List<?>) req.body.get("photoIds")) : new ArrayList<>();
        a.createdAt = LocalDateTime.now().format(TIME);
        assessments.put(a.id, a);
        return Json.obj("success", true, "message", "评估已保存",
                "data", Json.obj("id", a.id, "client_id", a.clientId, "total_score", a.totalScore, "created_at", a.createdAt));
    }

    Object get(Req req) { return Json.obj("success", true, "data", find(req).toJson()); }

    Object delete(Req req) {
        assessments.remove(find(req).id);
        return Json.obj("success", true, "message", "删除成功");
    }

    /** GET ?page&limit[&clientId][&keyword] -> {success, data:{list, total, page, limit}}, newest first. */
    Object list(Req req) {
        int uid = req.requireUser().id;
        int page = Math.max(1, num(req.query.get("page"), 1)), limit = Math.max(1, num(req.query.get("limit"), 20));
        int clientId = num(req.query.get("clientId"), 0);
        String kw = req.query.getOrDefault("keyword", "").trim().toLowerCase();
        List<Assessment> mine = new ArrayList<>();
        for (Assessment a : assessments.values()) {
            if (a.ownerId != uid || (clientId > 0 && a.clientId != clientId)) continue;
            if (!kw.isEmpty() && !(a.clientName.toLowerCase().contains(kw) || a.configName.toLowerCase().contains(kw))) continue;
            mine.add(0, a);
        }
        List<Object> out = new ArrayList<>();
        for (int k = (page - 1) * limit; k < Math.min(mine.size(), page * limit); k++) out.add(mine.get(k).toJson());
        return Json.obj("success", true, "data", Json.obj("list", out, "total", mine.size(), "page", page, "limit", limit));
    }

    /** -> {success, data:{overview:{total_count, today_count, excellent_count (>=80), good_count (60..80), warning_count (<60)}}}. */
    Object overview(Req req) {
        int uid = req.requireUser().id;
        int total = 0, today = 0, excellent = 0, good = 0, warning = 0;
        String day = LocalDate.now().toString();
        for (Assessment a : assessments.values()) {
            if (a.ownerId != uid) continue;
            total++;
            if (a.createdAt.startsWith(day)) today++;
            if (a.totalScore >= 80) excellent++; else if (a.totalScore >= 60) good++; else warning++;
        }
        return Json.obj("success", true, "data", Json.obj("overview", Json.obj("total_count", total, "today_count", today,
                "excellent_count", excellent, "good_count", good, "warning_count", warning)));
    }

    Object saveInterpretation(Req req) {
        Assessment a = find(req);
        a.aiInterpretation = req.str("interpretation");
        a.aiInterpretationTime = LocalDateTime.now().format(TIME);
        return Json.obj("success", true, "message", "已保存");
    }

    /** POST {assessmentId} -> SSE: data: {"type":"chunk","content":...} built from that assessment's scores, then {"type":"done"}. */
    Object reportStream(Req req) throws IOException {
        int uid = req.requireUser().id;
        Assessment a = assessments.get(num(req.str("assessmentId"), -1));
        if (a == null || a.ownerId != uid) throw new HttpError(404, "评估记录不存在");
        List<String> parts = reportParts(a);
        a.aiInterpretation = String.join("", parts);
        a.aiInterpretationTime = LocalDateTime.now().format(TIME);
        List<Map<String, Object>> events = new ArrayList<>();
        events.add(Json.obj("type", "start"));
        for (String p : parts) events.add(Json.obj("type", "chunk", "content", p));
        events.add(Json.obj("type", "done"));
        return req.sse(events);
    }

    // ---------------------------------------------------------------- helpers

    private List<String> reportParts(Assessment a) {
        List<String> p = new ArrayList<>();
        p.add("## " + a.clientName + " 的多维评估解读\n\n");
        p.add("综合得分 **" + String.format("%.1f", a.totalScore) + "** 分，评估等级：" + level(a.totalScore) + "。\n\n");
        p.add("### 各维度表现\n");
        String lowKey = null;
        double low = Double.MAX_VALUE;
        for (String[] d : DIMENSIONS) {
            Object v = a.scores.get(d[0]);
            if (!(v instanceof Number)) continue;
            double s = ((Number) v).doubleValue();
            if (s < low) { low = s; lowKey = d[1]; }
            p.add("- " + d[1] + "：" + String.format("%.0f", s) + " 分（" + level(s) + "）\n");
        }
        p.add("\n### 建议\n");
        if (lowKey != null) p.add("- 优先关注「" + lowKey + "」，该维度得分最低（" + String.format("%.0f", low) + " 分）。\n");
        p.add("- " + (a.totalScore >= 80 ? "整体状态良好，保持现有护理节奏，定期复评。" : a.totalScore >= 60
                ? "整体状态尚可，建议针对低分维度安排调理，1~2 个月后复评。" : "多个维度需要关注，建议尽快咨询专业医生并制定护理方案。") + "\n");
        if (!a.photoIds.isEmpty()) p.add("- 本次评估关联影像 " + a.photoIds.size() + " 张，可在复评时对比变化。\n");
        return p;
    }

    /** The name GET /api/clients/{id} gives the caller's client, or "客户{id}" when it has none. */
    private static String clientName(Req req, int clientId) {
        try {
            URL url = new URL("http://127.0.0.1:" + req.exchange.getLocalAddress().getPort() + "/api/clients/" + clientId);
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setRequestProperty("Authorization", "Bearer " + req.token());
            if (c.getResponseCode() == 200) try (InputStream in = c.getInputStream()) {
                Object d = ((Map<?, ?>) Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8))).get("data");
                if (d instanceof Map && ((Map<?, ?>) d).get("name") != null) return String.valueOf(((Map<?, ?>) d).get("name"));
            }
        } catch (IOException | RuntimeException e) {
            // clients not served: the name stays generic
        }
        return "客户" + clientId;
    }

    private static String level(double s) { return s >= 80 ? "良好" : s >= 60 ? "一般" : "需关注"; }

    /** Scores each dimension as 100 minus the deductions of the chosen options (0..100); the total is weighted by the dimension weights. */
    private Map<String, Object> score(Config c, Map<String, Object> answers) {
        Map<Integer, Double> deducted = new LinkedHashMap<>();
        List<Question> all = new ArrayList<>(c.baseQuestions);
        for (Dimension d : c.dimensions) all.addAll(d.questions);
        for (Question q : all) {
            Object ans = answers.get(String.valueOf(q.id));
            List<Integer> chosen = new ArrayList<>();
            if (ans instanceof Number) chosen.add(((Number) ans).intValue());
            else if (ans instanceof List) for (Object o : (List<?>) ans) if (o instanceof Number) chosen.add(((Number) o).intValue());
            for (Option op : q.options) {
                if (!chosen.contains(op.id)) continue;
                Integer dim = op.targetDim != null ? op.targetDim : q.dimId;
                if (dim != null) deducted.merge(dim, op.deduction, Double::sum);
            }
        }
        Map<String, Object> scores = new LinkedHashMap<>(), advice = new LinkedHashMap<>();
        double weighted = 0, weights = 0;
        for (Dimension d : c.dimensions) {
            double s = Math.max(0, Math.min(100, 100 - deducted.getOrDefault(d.id, 0.0)));
            scores.put(d.key, s);
            weighted += s * d.weight;
            weights += d.weight;
            advice.put(d.key, Json.obj("dimension_name", d.title, "score", s,
                    "evaluation_text", d.title + (s >= 80 ? "状态良好" : s >= 60 ? "状态一般，有改善空间" : "需要重点关注"),
                    "care_text", s >= 80 ? "保持良好习惯，定期复查" : s >= 60 ? "建议针对" + d.title + "进行日常调理" : "建议尽快到专业机构咨询" + d.title + "问题"));
        }
        double total = weights == 0 ? 0 : Math.round(weighted / weights * 10) / 10.0;
        return Json.obj("dimension_scores", scores, "total_score", total, "dimension_advice", advice,
                "total_encouragement", total >= 80 ? "您的整体状态良好，请继续保持！" : total >= 60
                        ? "您的整体状态尚可，针对薄弱维度适当调理会更好。" : "您的状态需要关注，建议及时寻求专业帮助。");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> answers(Req req) {
        Object a = req.body.get("answers");
        return a instanceof Map ? new LinkedHashMap<>((Map<String, Object>) a) : new LinkedHashMap<>();
    }

    private Config config(int id) {
        Config c = configs.get(id);
        if (c == null) throw new HttpError(404, "评估配置不存在");
        return c;
    }

    private Assessment find(Req req) {
        int uid = req.requireUser().id;
        Assessment a = assessments.get(num(req.params.get("id"), -1));
        if (a == null || a.ownerId != uid) throw new HttpError(404, "评估记录不存在");
        return a;
    }

    private void buildConfigs() {
        int[] ids = {1, 1, 1}; // question id, option id, dimension id
        Config c = new Config(1, "私密健康多维评估", "8 个维度的标准问卷", true);
        Question age = base(c, ids, "年龄段", "single", "25岁以下", "25-35岁", "35-45岁", "45岁以上");
        Question birth = base(c, ids, "生育情况", "single", "未生育", "顺产", "剖宫产");
        // The base answers weigh on the dimensions they touch (targetDimensionId).
        weigh(age, 0, 0, 5, 10);
        weigh(birth, 0, 10, 3);
        String[][] q = {
            {"外阴是否有瘙痒或异味？", "没有", "偶尔", "经常"},
            {"分泌物是否异常？", "正常", "略多", "明显异常"},
            {"是否有局部暗沉或循环不良？", "没有", "轻微", "明显"},
            {"盆底控制能力如何？", "良好", "一般", "较弱"},
            {"是否有干涩感？", "没有", "偶尔", "经常"},
            {"紧致感自评如何？", "满意", "一般", "不满意"},
            {"黏膜是否有不适或破损？", "没有", "偶尔", "经常"},
            {"近一年是否做过宫颈检查？", "做过且正常", "未做过", "做过有异常"}};
        for (int k = 0; k < DIMENSIONS.length; k++) {
            Dimension d = new Dimension(ids[2]++, DIMENSIONS[k][0], DIMENSIONS[k][1], 12.5, k + 1);
            Question qu = new Question(ids[0]++, d.id, q[k][0], "single", true, 1);
            for (int o = 1; o < q[k].length; o++) qu.options.add(new Option(ids[1]++, String.valueOf((char) ('A' + o - 1)), q[k][o], (o - 1) * 20.0, null));
            d.questions.add(qu);
            Question extra = new Question(ids[0]++, d.id, d.title + "相关的困扰（可多选）", "multiple", false, 2);
            extra.options.add(new Option(ids[1]++, "A", "影响日常生活", 10, null));
            extra.options.add(new Option(ids[1]++, "B", "影响情绪", 5, null));
            extra.options.add(new Option(ids[1]++, "C", "曾就医处理", 5, null));
            d.questions.add(extra);
            c.dimensions.add(d);
        }
        // The base questions now know the dimension ids: age weighs on elasticity (3), birth on tightness (4).
        retarget(age, 3);
        retarget(birth, 4);
        configs.put(c.id, c);
    }

    private static Question base(Config c, int[] ids, String title, String type, String... options) {
        Question q = new Question(ids[0]++, null, title, type, true, c.baseQuestions.size() + 1);
        for (int o = 0; o < options.length; o++) q.options.add(new Option(ids[1]++, String.valueOf((char) ('A' + o)), options[o], 0, null));
        c.baseQuestions.add(q);
        return q;
    }

    private static void weigh(Question q, double... deductions) {
        for (int o = 0; o < q.options.size() && o < deductions.length; o++) {
            Option op = q.options.get(o);
            q.options.set(o, new Option(op.id, op.key, op.text, deductions[o], op.targetDim));
        }
    }

    private static void retarget(Question q, int dimId) {
        for (int o = 0; o < q.options.size(); o++) {
            Option op = q.options.get(o);
            q.options.set(o, new Option(op.id, op.key, op.text, op.deduction, dimId));
        }
    }

    private static int num(String s, int fallback) {
        try { return s == null || s.isEmpty() ? fallback : (int) Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return fallback; }
    }
}
