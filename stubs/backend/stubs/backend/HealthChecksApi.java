// Stand-in for the app's backend (placeholder hosts such as www.backend.example), used by tests
// and the start command. Health-check tab: reports paged (filtered by keyword: client id, name,
// phone or report number) and per client, create, get, update, delete, the photos a report can
// use, and the institution report settings. Request fields and reply keys follow app/api
// (ListHealthReports, ListClientReports, HealthCheckReportRequest, GetHealthCheckReport,
// UpdateHealthCheckReport, DeleteHealthCheckReport, FetchAvailablePhotos, InstitutionReportCall,
// InstitutionReportSaver, ApiClient.parseRecordSummary / parseClientDetail). A report's client
// and photos are read from the clients endpoints through the router, as the logged-in user.
package stubs.backend;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpPrincipal;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.backend.Router.HttpError;
import stubs.backend.Router.Req;

public final class HealthChecksApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] KEYS = {"vulvar", "inner", "elastic", "moisture", "control", "tightness", "color", "cervix"};
    /** Reports can be edited for this many days after creation. */
    static final int EDIT_DAYS = 3;

    /** One report of one user. */
    static final class Report {
        final int id, ownerId, clientId;
        final String reportNo, createdAt;
        final LocalDateTime created;
        String clientName, clientPhone, lastPeriodDate, chiefComplaint, treatmentPlan, treatmentInfo;
        Integer clientAge;
        final int[] scores = new int[8];
        /** {photo_type, photo_id, cos_url} in order. */
        final List<Map<String, Object>> photos = new ArrayList<>();

        Report(int id, int ownerId, int clientId, LocalDateTime created) {
            this.id = id;
            this.ownerId = ownerId;
            this.clientId = clientId;
            this.created = created;
            this.createdAt = created.format(TIME);
            this.reportNo = "HC" + created.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%04d", id);
        }

        int total() {
            int sum = 0;
            for (int s : scores) sum += s;
            return Math.round(sum / 8f);
        }

        Map<String, Object> lockInfo() {
            long days = java.time.Duration.between(created, LocalDateTime.now()).toDays();
            int left = (int) Math.max(0, EDIT_DAYS - days);
            return Json.obj("locked", left == 0, "daysLeft", left);
        }

        Map<String, Object> summary() {
            return Json.obj("id", id, "client_id", clientId, "client_name", clientName, "client_phone", clientPhone,
                    "total_score", total(), "created_at", createdAt, "chief_complaint", chiefComplaint,
                    "photo_count", photos.size(), "photos", photoJson(), "report_no", reportNo, "lock_info", lockInfo());
        }

        Map<String, Object> detail() {
            Map<String, Object> m = Json.obj("id", id, "client_id", clientId, "client_name", clientName,
                    "client_phone", clientPhone, "client_age", clientAge, "report_no", reportNo,
                    "last_period_date", lastPeriodDate, "chief_complaint", chiefComplaint,
                    "treatment_plan", treatmentPlan, "treatment_info", treatmentInfo, "total_score", total(),
                    "photos", photoJson(), "lock_info", lockInfo(), "created_at", createdAt);
            for (int k = 0; k < 8; k++) m.put("score_" + KEYS[k], scores[k]);
            return m;
        }

        List<Object> photoJson() {
            List<Object> list = new ArrayList<>();
            int order = 0;
            for (Map<String, Object> p : photos) {
                Map<String, Object> m = new LinkedHashMap<>(p);
                m.put("id", id * 100 + order);
                m.put("sort_order", order++);
                list.add(m);
            }
            return list;
        }
    }

    private final Store store;
    final Map<Integer, Report> reports = new LinkedHashMap<>();
    /** Institution settings per user id. */
    private final Map<Integer, Map<String, Object>> institutions = new LinkedHashMap<>();
    private Router router;
    private int nextId = 1;

    public HealthChecksApi(Store store) { this.store = store; }

    public void register(Router r) {
        this.router = r;
        r.on("GET", "/api/health-check-reports", this::list)
         .on("POST", "/api/health-check-reports", this::create)
         .on("GET", "/api/health-check-reports/client/{clientId}", this::listForClient)
         .on("GET", "/api/health-check-reports/available-photos/{clientId}", this::availablePhotos)
         .on("GET", "/api/health-check-reports/{id}", this::get)
         .on("PUT", "/api/health-check-reports/{id}", this::update)
         .on("DELETE", "/api/health-check-reports/{id}", this::delete)
         .on("GET", "/api/reports/institution", this::getInstitution)
         .on("POST", "/api/reports/institution", this::saveInstitution)
         .on("PUT", "/api/reports/institution", this::saveInstitution);
    }

    /** GET ?page&pageSize&keyword&minScore&maxScore&startDate&endDate -> {success, data:[summary], pagination}. */
    Object list(Req req) {
        int uid = req.requireUser().id;
        String keyword = req.query.getOrDefault("keyword", "").trim();
        Integer min = intOrNull(req.query.get("minScore")), max = intOrNull(req.query.get("maxScore"));
        String start = req.query.get("startDate"), end = req.query.get("endDate");
        List<Report> mine = new ArrayList<>();
        for (Report r : reports.values()) {
            if (r.ownerId != uid) continue;
            if (!keyword.isEmpty() && !String.valueOf(r.clientId).equals(keyword) && !contains(r.clientName, keyword)
                    && !contains(r.clientPhone, keyword) && !contains(r.reportNo, keyword)) continue;
            if (min != null && r.total() < min || max != null && r.total() > max) continue;
            if (start != null && r.createdAt.substring(0, 10).compareTo(start) < 0) continue;
            if (end != null && r.createdAt.substring(0, 10).compareTo(end) > 0) continue;
            mine.add(0, r); // newest first
        }
        return page(mine, num(req.query.get("page"), 1), num(req.query.get("pageSize"), 20), true);
    }

    /** GET /client/{clientId}?page&pageSize -> {success, data:[summary]}. */
    Object listForClient(Req req) {
        int uid = req.requireUser().id;
        int clientId = num(req.params.get("clientId"), 0);
        List<Report> mine = new ArrayList<>();
        for (Report r : reports.values()) if (r.ownerId == uid && r.clientId == clientId) mine.add(0, r);
        return page(mine, num(req.query.get("page"), 1), num(req.query.get("pageSize"), 20), false);
    }

    /** POST {clientId, lastPeriodDate, chiefComplaint, treatmentPlan, treatmentInfo, scores:{key:n}, photos:{type:[{id}]}}. */
    Object create(Req req) {
        int uid = req.requireUser().id;
        int clientId = num(String.valueOf(req.body.get("clientId")), 0);
        Map<String, Object> client = client(req, clientId);
        Report r = new Report(nextId++, uid, clientId, LocalDateTime.now());
        r.clientName = (String) client.get("name");
        r.clientPhone = (String) client.get("phone");
        r.clientAge = client.get("age") instanceof Number ? ((Number) client.get("age")).intValue() : null;
        fill(r, req);
        reports.put(r.id, r);
        return Json.obj("success", true, "message", "报告已创建", "data", r.detail());
    }

    Object get(Req req) { return Json.obj("success", true, "data", find(req).detail()); }

    /** PUT: same body as create; refused once the report is locked. */
    Object update(Req req) {
        Report r = find(req);
        if (Boolean.TRUE.equals(r.lockInfo().get("locked"))) throw new HttpError(403, "报告已锁定（超过3天），不可编辑");
        fill(r, req);
        return Json.obj("success", true, "message", "报告已更新", "data", r.detail());
    }

    Object delete(Req req) {
        Report r = find(req);
        reports.remove(r.id);
        return Json.obj("success", true, "message", "报告已删除");
    }

    /** GET /available-photos/{clientId} -> {success, data:[{id, url, cos_url, thumbnail_url, created_at, type, client_id, client_name}]}. */
    Object availablePhotos(Req req) {
        int clientId = num(req.params.get("clientId"), 0);
        Map<String, Object> client = client(req, clientId);
        Map<String, Object> data = sub(req, "/api/client-photos/" + clientId);
        List<Object> list = new ArrayList<>();
        Object photos = data == null ? null : data.get("photos");
        if (photos instanceof List) {
            for (Object o : (List<?>) photos) {
                @SuppressWarnings("unchecked") Map<String, Object> p = (Map<String, Object>) o;
                list.add(Json.obj("id", p.get("id"), "filename", p.get("id") + ".jpg", "url", p.get("url"),
                        "cos_url", p.get("url"), "thumbnail_url", p.get("thumbnail_url"), "created_at", p.get("created_at"),
                        "type", "photo", "client_id", clientId, "client_name", client.get("name")));
            }
        }
        return Json.obj("success", true, "data", list);
    }

    /** GET -> {success, data:{report_title, institution_name, institution_address, institution_phone, footer_text}}. */
    Object getInstitution(Req req) {
        Map<String, Object> m = institutions.get(req.requireUser().id);
        return Json.obj("success", true, "data", m == null ? Json.obj() : m);
    }

    Object saveInstitution(Req req) {
        Map<String, Object> m = Json.obj();
        for (String key : new String[]{"report_title", "institution_name", "institution_address", "institution_phone", "footer_text"}) {
            Object v = req.body.get(key);
            m.put(key, v == null || String.valueOf(v).trim().isEmpty() ? null : String.valueOf(v).trim());
        }
        institutions.put(req.requireUser().id, m);
        return Json.obj("success", true, "message", "报告设置已保存");
    }

    // ---------------------------------------------------------------- helpers

    private void fill(Report r, Req req) {
        r.lastPeriodDate = text(req.body.get("lastPeriodDate"));
        r.chiefComplaint = text(req.body.get("chiefComplaint"));
        r.treatmentPlan = text(req.body.get("treatmentPlan"));
        r.treatmentInfo = text(req.body.get("treatmentInfo"));
        Object scores = req.body.get("scores");
        if (scores instanceof Map) {
            for (int k = 0; k < 8; k++) {
                Object v = ((Map<?, ?>) scores).get(KEYS[k]);
                if (v instanceof Number) r.scores[k] = Math.max(0, Math.min(100, ((Number) v).intValue()));
            }
        }
        Object photos = req.body.get("photos");
        if (photos instanceof Map) {
            Map<String, Object> available = new LinkedHashMap<>();
            for (Object o : (List<?>) ((Map<?, ?>) availablePhotos(withClient(req, r.clientId))).get("data")) {
                available.put(String.valueOf(((Map<?, ?>) o).get("id")), o);
            }
            r.photos.clear();
            for (String type : new String[]{"vulvar", "inner", "cervix"}) {
                Object group = ((Map<?, ?>) photos).get(type);
                if (!(group instanceof List)) continue;
                int n = 0;
                for (Object o : (List<?>) group) {
                    Object pid = o instanceof Map ? ((Map<?, ?>) o).get("id") : o;
                    Object p = available.get(String.valueOf(pid instanceof Number ? ((Number) pid).intValue() : pid));
                    if (p == null) throw new HttpError(400, "照片不属于该客户: " + pid);
                    if (n++ >= 2) throw new HttpError(400, "每类最多 2 张照片");
                    r.photos.add(Json.obj("photo_type", type, "photo_id", ((Map<?, ?>) p).get("id"), "cos_url", ((Map<?, ?>) p).get("cos_url")));
                }
            }
        }
    }

    private Req withClient(Req req, int clientId) {
        req.params.put("clientId", String.valueOf(clientId));
        return req;
    }

    private Object page(List<Report> all, int page, int pageSize, boolean withPagination) {
        page = Math.max(1, page);
        pageSize = Math.max(1, pageSize);
        List<Object> data = new ArrayList<>();
        for (int k = (page - 1) * pageSize; k < Math.min(all.size(), page * pageSize); k++) data.add(all.get(k).summary());
        Map<String, Object> reply = Json.obj("success", true, "data", data);
        if (withPagination) reply.put("pagination", Json.obj("page", page, "pageSize", pageSize, "total", all.size(),
                "totalPages", (all.size() + pageSize - 1) / pageSize));
        return reply;
    }

    private Report find(Req req) {
        int uid = req.requireUser().id;
        Report r = reports.get(num(req.params.get("id"), 0));
        if (r == null || r.ownerId != uid) throw new HttpError(404, "报告不存在");
        return r;
    }

    /** The client's "data" from GET /api/clients/{id}, as the requesting user; 400 when there is none. */
    private Map<String, Object> client(Req req, int clientId) {
        if (clientId <= 0) throw new HttpError(400, "请选择客户");
        Map<String, Object> c = sub(req, "/api/clients/" + clientId);
        if (c == null) throw new HttpError(400, "客户不存在");
        return c;
    }

    /** Runs a GET through the router on this thread with the caller's token; its "data" object, or null on failure. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> sub(Req req, String path) {
        SubExchange ex = new SubExchange(path, req.header("Authorization"), req.exchange);
        try {
            router.handle(ex);
        } catch (java.io.IOException e) {
            return null;
        }
        Object reply = Json.parse(ex.out.toString(StandardCharsets.UTF_8));
        if (!(reply instanceof Map) || !Boolean.TRUE.equals(((Map<String, Object>) reply).get("success"))) return null;
        Object data = ((Map<String, Object>) reply).get("data");
        return data instanceof Map ? (Map<String, Object>) data : null;
    }

    /** An in-process GET exchange whose reply body is kept in memory. */
    private static final class SubExchange extends HttpExchange {
        final Headers requestHeaders = new Headers(), responseHeaders = new Headers();
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final URI uri;
        final HttpExchange outer;
        int status;

        SubExchange(String path, String authorization, HttpExchange outer) {
            this.uri = URI.create(path);
            this.outer = outer;
            if (authorization != null) requestHeaders.set("Authorization", authorization);
        }

        @Override public Headers getRequestHeaders() { return requestHeaders; }
        @Override public Headers getResponseHeaders() { return responseHeaders; }
        @Override public URI getRequestURI() { return uri; }
        /**
         * Always reports GET, where an exchange from the JDK's own server gives the method from
         * the request line it received.
         */
        @Override public String getRequestMethod() { return "GET"; }
        @Override public HttpContext getHttpContext() { return outer.getHttpContext(); }
        /**
         * Closing does nothing here, whereas the JDK server's exchange closes its request and
         * response streams and ends the exchange.
         */
        @Override public void close() { }
        /**
         * The request body is always empty here, while a JDK server exchange streams the body the
         * client sent.
         */
        @Override public InputStream getRequestBody() { return new ByteArrayInputStream(new byte[0]); }
        @Override public OutputStream getResponseBody() { return out; }
        /**
         * Only the status code is recorded here: nothing is sent and length is ignored, whereas
         * the JDK server writes the status line and headers and uses length to choose a
         * fixed-length, chunked (0) or empty (-1) body.
         */
        @Override public void sendResponseHeaders(int code, long length) { status = code; }
        @Override public InetSocketAddress getRemoteAddress() { return outer.getRemoteAddress(); }
        @Override public int getResponseCode() { return status; }
        @Override public InetSocketAddress getLocalAddress() { return outer.getLocalAddress(); }
        /**
         * Fixed at HTTP/1.1, while the JDK server returns the protocol named in the received
         * request line.
         */
        @Override public String getProtocol() { return "HTTP/1.1"; }
        /**
         * No attributes are kept here: getAttribute is always null and setAttribute drops its
         * value, unlike the JDK server exchange, where a value that is set can be read back.
         */
        @Override public Object getAttribute(String name) { return null; }
        @Override public void setAttribute(String name, Object value) { }
        /**
         * Ignored here, while in the JDK this replaces the streams that getRequestBody and
         * getResponseBody return afterwards.
         */
        @Override public void setStreams(InputStream i, OutputStream o) { }
        /**
         * Always null, even when the outer context has an authenticator, while the JDK server
         * returns the principal that authenticator set.
         */
        @Override public HttpPrincipal getPrincipal() { return null; }
    }

    private static String text(Object v) {
        if (v == null) return null;
        String s = String.valueOf(v).trim();
        return s.isEmpty() ? null : s;
    }

    private static Integer intOrNull(String s) {
        try { return s == null ? null : Integer.valueOf(s.trim()); } catch (NumberFormatException e) { return null; }
    }

    private static boolean contains(String s, String part) { return s != null && s.toLowerCase().contains(part.toLowerCase()); }

    private static int num(String s, int fallback) {
        try { return s == null ? fallback : (int) Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return fallback; }
    }
}
