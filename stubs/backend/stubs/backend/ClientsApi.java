// Stand-in for the app's backend (placeholder hosts such as www.backend.example), used by tests
// and the start command. Clients tab: client list/search/paging, create, get, update, delete with
// its delete-check, photo links of a client, and the customer AI analysis (streamed as SSE, built
// from the client's own data) with its cache. Request fields and reply keys follow app/api
// (ClientListRequest2, CreateClientRequest, UpdateClient, ClientFetcher, GetClient,
// ClientDeleteCheck, ClientPhotosLoader, AssociatePhotosCall, DisassociatePhoto,
// ClientAnalysisCacheRequest, ClientAnalysisCacheFetcher, ApiClient.parseClient).
package stubs.backend;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.backend.Router.HttpError;
import stubs.backend.Router.Req;

public final class ClientsApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** One client of one user; counts of photos come from its links, the others from the other endpoint groups' records. */
    static final class Client {
        final int id, ownerId;
        String name, phone, gender, notes, createdAt, lastActiveAt;
        Integer age;
        List<String> tags = new ArrayList<>();
        final Map<Integer, String> photos = new LinkedHashMap<>(); // photo id -> linked at
        String analysis, analysisAt; // cached AI analysis

        Client(int id, int ownerId) { this.id = id; this.ownerId = ownerId; }

        Map<String, Object> toJson() {
            return Json.obj("id", id, "name", name, "phone", phone, "age", age, "gender", gender, "notes", notes,
                    "tags", tags, "photo_count", photos.size(), "created_at", createdAt, "last_active_at", lastActiveAt);
        }
    }

    private final Store store;
    private final ServicesApi services;
    private final AssessmentsApi assessments;
    private final HealthChecksApi checks;
    private final Map<Integer, Client> clients = new LinkedHashMap<>();
    private int nextId = 1;

    public ClientsApi(Store store, ServicesApi services, AssessmentsApi assessments, HealthChecksApi checks) {
        this.store = store;
        this.services = services;
        this.assessments = assessments;
        this.checks = checks;
    }

    public void register(Router r) {
        r.on("GET", "/api/clients", this::list)
         .on("POST", "/api/clients", this::create)
         .on("GET", "/api/clients/{id}", this::get)
         .on("PUT", "/api/clients/{id}", this::update)
         .on("POST", "/api/clients/{id}", this::update)
         .on("DELETE", "/api/clients/{id}", this::delete)
         .on("GET", "/api/clients/{id}/delete-check", this::deleteCheck)
         .on("GET", "/api/client-photos/{id}", this::photos)
         .on("POST", "/api/client-photos/{id}", this::link)
         .on("POST", "/api/client-photos/{photoId}/disassociate/{clientId}", this::unlink)
         .on("PUT", "/api/client-photos/{photoId}/disassociate/{clientId}", this::unlink)
         .on("DELETE", "/api/client-photos/{photoId}/disassociate/{clientId}", this::unlink)
         .on("POST", "/api/ai/client-analysis/{id}/analyze-stream", this::analyzeStream)
         .on("GET", "/api/ai/client-analysis/{id}/cache", this::cache)
         .on("DELETE", "/api/ai/client-analysis/{id}/cache", this::clearCache);
    }

    /** GET ?limit&offset|page&search&sort -> {success, data:[client], pagination:{total,page,limit,offset}}. */
    Object list(Req req) {
        int uid = req.requireUser().id;
        int limit = num(req.query.get("limit"), 20);
        int offset = req.query.containsKey("offset") ? num(req.query.get("offset"), 0)
                : (Math.max(1, num(req.query.get("page"), 1)) - 1) * limit;
        String search = req.query.getOrDefault("search", "").trim();
        List<Client> mine = new ArrayList<>();
        for (Client c : clients.values()) {
            if (c.ownerId != uid) continue;
            if (!search.isEmpty() && !contains(c.name, search) && !contains(c.phone, search)) continue;
            mine.add(c);
        }
        Comparator<Client> byCreated = Comparator.comparing((Client c) -> c.createdAt).thenComparingInt(c -> c.id);
        switch (req.query.getOrDefault("sort", "active_desc")) {
            case "created_asc": mine.sort(byCreated); break;
            case "created_desc": mine.sort(byCreated.reversed()); break;
            case "name_asc": mine.sort(Comparator.comparing((Client c) -> c.name == null ? "" : c.name)); break;
            default: mine.sort(Comparator.comparing((Client c) -> c.lastActiveAt).thenComparingInt(c -> c.id).reversed());
        }
        List<Object> page = new ArrayList<>();
        for (int k = Math.max(0, offset); k < mine.size() && page.size() < limit; k++) page.add(json(mine.get(k)));
        return Json.obj("success", true, "data", page, "pagination",
                Json.obj("total", mine.size(), "limit", limit, "offset", offset, "page", limit > 0 ? offset / limit + 1 : 1));
    }

    /** POST {name, phone?, age?, gender?, notes?, tags?} -> {success, message, data: client}. */
    Object create(Req req) {
        int uid = req.requireUser().id;
        Client c = new Client(nextId++, uid);
        c.createdAt = now();
        fill(c, req);
        clients.put(c.id, c);
        return Json.obj("success", true, "message", "客户已创建", "data", json(c));
    }

    Object get(Req req) { return Json.obj("success", true, "data", json(find(req, "id"))); }

    Object update(Req req) {
        Client c = find(req, "id");
        fill(c, req);
        return Json.obj("success", true, "message", "客户已更新", "data", json(c));
    }

    /** DELETE: only when the delete-check passes. */
    Object delete(Req req) {
        Client c = find(req, "id");
        String reason = blockReason(c);
        if (reason != null) throw new HttpError(400, reason);
        clients.remove(c.id);
        return Json.obj("success", true, "message", "客户已删除");
    }

    /** GET -> {success, data:{canDelete, reason, photoCount, assessmentCount, serviceCount, healthCheckCount}}. */
    Object deleteCheck(Req req) {
        Client c = find(req, "id");
        String reason = blockReason(c);
        Map<String, Object> client = json(c);
        return Json.obj("success", true, "data", Json.obj("canDelete", reason == null, "reason", reason,
                "photoCount", c.photos.size(), "assessmentCount", client.get("assessment_count"),
                "serviceCount", client.get("service_count"), "healthCheckCount", client.get("check_count")));
    }

    /** GET -> {success, data:{photos:[{id, url, thumbnail_url, created_at}]}}, newest link first. */
    Object photos(Req req) {
        Client c = find(req, "id");
        List<Object> list = new ArrayList<>();
        List<Integer> ids = new ArrayList<>(c.photos.keySet());
        for (int k = ids.size() - 1; k >= 0; k--) {
            int pid = ids.get(k);
            String url = "https://www.backend.example/uploads/photos/" + pid + ".jpg";
            list.add(Json.obj("id", pid, "url", url, "thumbnail_url", url, "created_at", c.photos.get(pid)));
        }
        return Json.obj("success", true, "data", Json.obj("photos", list, "total", list.size()));
    }

    /** POST {photoIds:[...]} -> {success, data:{associated_count, errors:[{photo_id, error}]}}. */
    Object link(Req req) {
        Client c = find(req, "id");
        Object raw = req.body.get("photoIds");
        if (!(raw instanceof List) || ((List<?>) raw).isEmpty()) throw new HttpError(400, "请选择要关联的图片");
        int count = 0;
        List<Object> errors = new ArrayList<>();
        for (Object o : (List<?>) raw) {
            int pid = ((Number) o).intValue();
            Client owner = linkedTo(c.ownerId, pid);
            if (owner != null && owner != c) errors.add(Json.obj("photo_id", pid, "error", "图片已关联其他客户"));
            else if (c.photos.putIfAbsent(pid, now()) == null) count++;
        }
        c.lastActiveAt = now();
        return Json.obj("success", true, "message", "已关联 " + count + " 张", "data",
                Json.obj("associated_count", count, "errors", errors));
    }

    Object unlink(Req req) {
        Client c = find(req, "clientId");
        int pid = num(req.params.get("photoId"), -1);
        if (c.photos.remove(pid) == null) throw new HttpError(404, "该图片未关联此客户");
        return Json.obj("success", true, "message", "已取消关联");
    }

    /** SSE: data: {"type":"chunk","content":...} lines built from the client's data, then {"type":"done"}. */
    Object analyzeStream(Req req) throws IOException {
        Client c = find(req, "id");
        List<String> parts = analysisParts(c);
        c.analysis = String.join("", parts);
        c.analysisAt = now();
        List<Map<String, Object>> events = new ArrayList<>();
        for (String p : parts) events.add(Json.obj("type", "chunk", "content", p));
        events.add(Json.obj("type", "done"));
        return req.sse(events);
    }

    /** GET -> {success, data:{clientId, analysis, content, createdAt}} or data null when none is cached. */
    Object cache(Req req) {
        Client c = find(req, "id");
        return Json.obj("success", true, "data", c.analysis == null ? null
                : Json.obj("clientId", c.id, "analysis", c.analysis, "content", c.analysis, "createdAt", c.analysisAt));
    }

    Object clearCache(Req req) {
        Client c = find(req, "id");
        c.analysis = null;
        c.analysisAt = null;
        return Json.obj("success", true, "message", "分析记录已清除");
    }

    // ---------------------------------------------------------------- helpers

    /** The client as the list and detail read it, with the counts of its health checks, assessments and (not voided) service records. */
    private Map<String, Object> json(Client c) {
        int checkCount = 0, assessmentCount = 0, serviceCount = 0;
        for (HealthChecksApi.Report r : checks.reports.values()) if (r.ownerId == c.ownerId && r.clientId == c.id) checkCount++;
        for (AssessmentsApi.Assessment a : assessments.assessments.values()) if (a.ownerId == c.ownerId && a.clientId == c.id) assessmentCount++;
        ServicesApi.Data d = services.data.get(c.ownerId);
        for (Map<String, Object> r : d == null ? List.<Map<String, Object>>of() : d.records.values()) {
            if (r.get("voidedAt") == null && Integer.valueOf(c.id).equals(r.get("clientId"))) serviceCount++;
        }
        Map<String, Object> m = c.toJson();
        m.put("check_count", checkCount);
        m.put("assessment_count", assessmentCount);
        m.put("service_count", serviceCount);
        return m;
    }

    private List<String> analysisParts(Client c) {
        List<String> p = new ArrayList<>();
        p.add("## " + (c.name == null ? "客户" : c.name) + " 客户分析\n\n");
        p.add("### 基本信息\n");
        p.add("- 年龄：" + (c.age == null ? "未填写" : c.age + " 岁") + "\n");
        p.add("- 性别：" + (c.gender == null ? "未填写" : "M".equals(c.gender) ? "男" : "F".equals(c.gender) ? "女" : "其他") + "\n");
        p.add("- 建档时间：" + c.createdAt.replace('T', ' ') + "\n");
        p.add("- 标签：" + (c.tags.isEmpty() ? "暂无" : String.join("、", c.tags)) + "\n");
        if (c.notes != null) p.add("- 备注：" + c.notes + "\n");
        p.add("\n### 档案情况\n");
        p.add("- 已关联影像 " + c.photos.size() + " 张" + (c.photos.isEmpty() ? "，建议尽快为客户采集皮肤影像。" : "，可对比不同时间的影像观察变化。") + "\n");
        p.add("\n### 跟进建议\n");
        if (c.age != null) p.add("- " + (c.age < 30 ? "年轻客户，侧重基础补水与屏障养护。" : c.age < 45 ? "注意抗初老与保湿，建议定期复查。" : "侧重紧致抗衰，建议制定周期护理方案。") + "\n");
        for (String t : c.tags) p.add("- 围绕「" + t + "」安排针对性的护理项目与沟通。\n");
        p.add("- 沟通话术：" + (c.name == null ? "您好" : c.name + "您好") + "，根据您的档案，我们为您准备了专属的护理建议。\n");
        return p;
    }

    private String blockReason(Client c) {
        return c.photos.isEmpty() ? null : "该客户已关联 " + c.photos.size() + " 张图片，请先取消关联后再删除";
    }

    /** The link of one photo for the my-photos list: {client_id, client_name, client_phone}, or null. */
    Map<String, Object> linkOf(int ownerId, int photoId) {
        Client c = linkedTo(ownerId, photoId);
        Map<String, Object> link = c == null ? null : Json.obj("client_id", c.id, "client_name", c.name);
        if (c != null && c.phone != null) link.put("client_phone", c.phone);
        return link;
    }

    private Client linkedTo(int ownerId, int photoId) {
        for (Client c : clients.values()) if (c.ownerId == ownerId && c.photos.containsKey(photoId)) return c;
        return null;
    }

    private Client find(Req req, String param) {
        int uid = req.requireUser().id;
        Client c = clients.get(num(req.params.get(param), -1));
        if (c == null || c.ownerId != uid) throw new HttpError(404, "客户不存在");
        return c;
    }

    private void fill(Client c, Req req) {
        String name = req.str("name");
        if (name.isEmpty()) throw new HttpError(400, "请输入客户姓名");
        c.name = name;
        c.phone = emptyToNull(req.str("phone"));
        Object age = req.body.get("age");
        c.age = age instanceof Number ? ((Number) age).intValue() : null;
        c.gender = emptyToNull(req.str("gender"));
        c.notes = emptyToNull(req.str("notes").isEmpty() ? req.str("remark") : req.str("notes"));
        c.tags = new ArrayList<>();
        if (req.body.get("tags") instanceof List) {
            for (Object t : (List<?>) req.body.get("tags")) if (t != null && !String.valueOf(t).isBlank()) c.tags.add(String.valueOf(t).trim());
        }
        c.lastActiveAt = now();
    }

    private static boolean contains(String s, String part) { return s != null && s.toLowerCase().contains(part.toLowerCase()); }

    private static String emptyToNull(String s) { return s == null || s.isEmpty() ? null : s; }

    private static int num(String s, int fallback) {
        try { return s == null ? fallback : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return fallback; }
    }

    private static String now() { return LocalDateTime.now().format(TIME); }
}
