// Stand-in for the app's backend (placeholder hosts such as www.backend.example), used by tests
// and the start command. The services tab: service records (paged, by client, CRUD), today's and
// this month's figures, the configuration lists (categories, items, beauty consultants: create,
// update, delete, include inactive, toggle active) and the photos a record can take
// (available-photos, copy: the user's uploads, by their client links). Request fields and reply
// keys follow app/api (ServiceRecordListFetcher, ServiceRecordFetcher / ApiClient.parseServiceRecord,
// ServiceRecordSaver, UpdateServiceRecord, DeleteRecordCall, DashboardTodayFetch,
// FetchServiceCategories, CategoryCreator, CreateCategoryCall, ServiceItemsLoader, ServiceItemCreator,
// UpdateServiceItemCall, FetchBeautyConsultants, CreateBeautyConsultant, UpdateBeautyConsultant,
// ToggleConsultantActive, AvailablePhotosCall, CopyPhotosCall). All data is kept per logged-in user.
package stubs.backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.backend.Router.HttpError;
import stubs.backend.Router.Req;

public final class ServicesApi {
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One user's services data. */
    public static final class Data {
        public final Map<Integer, Map<String, Object>> categories = new LinkedHashMap<>();
        public final Map<Integer, Map<String, Object>> items = new LinkedHashMap<>();
        public final Map<Integer, Map<String, Object>> consultants = new LinkedHashMap<>();
        public final Map<Integer, Map<String, Object>> records = new LinkedHashMap<>();
        /** Photos copied into records: new id -> photo. */
        public final Map<Integer, Map<String, Object>> recordPhotos = new LinkedHashMap<>();
        int nextId = 1;
    }

    private final Store store;
    public final Map<Integer, Data> data = new HashMap<>();
    /** The photos' client links (set by BackendStub: the clients read this group's records too). */
    ClientsApi clients;

    public ServicesApi(Store store) { this.store = store; }

    public void register(Router r) {
        r.on("GET", "/api/services/records", this::listRecords)
         .on("POST", "/api/services/records", (Router.Unlocked) this::createRecord)
         .on("GET", "/api/services/records/{id}", this::getRecord)
         .on("PUT", "/api/services/records/{id}", (Router.Unlocked) this::updateRecord)
         .on("DELETE", "/api/services/records/{id}", this::deleteRecord)
         .on("GET", "/api/services/dashboard/today", this::today)
         .on("GET", "/api/services/stats", this::stats)
         .on("GET", "/api/services/categories", q -> list(q, data(q).categories))
         .on("POST", "/api/services/categories", this::createCategory)
         .on("PUT", "/api/services/categories/{id}", this::updateCategory)
         .on("DELETE", "/api/services/categories/{id}", this::deleteCategory)
         .on("POST", "/api/services/categories/{id}/toggle", q -> toggle(q, data(q).categories))
         .on("GET", "/api/services/items", this::listItems)
         .on("POST", "/api/services/items", this::createItem)
         .on("PUT", "/api/services/items/{id}", this::updateItem)
         .on("DELETE", "/api/services/items/{id}", q -> delete(q, data(q).items, "项目"))
         .on("POST", "/api/services/items/{id}/toggle", q -> toggle(q, data(q).items))
         .on("GET", "/api/services/beauty-consultants", q -> list(q, data(q).consultants))
         .on("POST", "/api/services/beauty-consultants", this::createConsultant)
         .on("PUT", "/api/services/beauty-consultants/{id}", this::updateConsultant)
         .on("POST", "/api/services/beauty-consultants/{id}", this::updateConsultant)
         .on("DELETE", "/api/services/beauty-consultants/{id}", q -> delete(q, data(q).consultants, "人员"))
         .on("POST", "/api/services/beauty-consultants/{id}/toggle", q -> toggle(q, data(q).consultants))
         .on("GET", "/api/services/available-photos", this::availablePhotos)
         .on("POST", "/api/services/photos/copy", this::copyPhotos);
    }

    /** The logged-in user's data. */
    public Data data(Req req) { return data.computeIfAbsent(req.requireUser().id, k -> new Data()); }

    private static Map<String, Object> ok(String message) { return Json.obj("success", true, "message", message); }

    private static Map<String, Object> found(Map<Integer, Map<String, Object>> map, Req req, String what) {
        Map<String, Object> m = map.get(intParam(req.params.get("id")));
        if (m == null) throw new HttpError(404, what + "不存在");
        return m;
    }

    private static int intParam(String s) {
        try { return Integer.parseInt(s); } catch (RuntimeException e) { throw new HttpError(400, "参数错误: " + s); }
    }

    private static double num(Object v) { return v instanceof Number ? ((Number) v).doubleValue() : v == null || String.valueOf(v).isBlank() ? 0 : Double.parseDouble(String.valueOf(v)); }

    private static String required(Req req, String key, String message) {
        String v = req.str(key);
        if (v.isEmpty()) throw new HttpError(400, message);
        return v;
    }

    private static String optional(Req req, String key) {
        String v = req.str(key);
        return v.isEmpty() || v.equals("null") ? null : v;
    }

    private static boolean active(Map<String, Object> m) { return !Boolean.FALSE.equals(m.get("isActive")); }

    // ---- configuration lists

    /** GET ?includeInactive=true -> {success, data:[...]}; without it only active entries. */
    Object list(Req req, Map<Integer, Map<String, Object>> map) {
        boolean all = "true".equals(req.query.get("includeInactive"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : map.values()) if (all || active(m)) out.add(m);
        out.sort(Comparator.comparingLong(m -> ((Number) ((Map<?, ?>) m).get("sortOrder")).longValue()));
        return Json.obj("success", true, "data", out);
    }

    /** POST/.../toggle {isActive} -> sets the flag (toggles when absent). */
    Object toggle(Req req, Map<Integer, Map<String, Object>> map) {
        Map<String, Object> m = found(map, req, "记录");
        Object v = req.body.get("isActive");
        m.put("isActive", v == null ? !active(m) : Boolean.parseBoolean(String.valueOf(v)));
        return ok(active(m) ? "已启用" : "已停用");
    }

    Object delete(Req req, Map<Integer, Map<String, Object>> map, String what) {
        found(map, req, what);
        map.remove(intParam(req.params.get("id")));
        return ok("删除成功");
    }

    Object createCategory(Req req) {
        Data d = data(req);
        String name = required(req, "name", "请输入分类名称");
        for (Map<String, Object> c : d.categories.values()) if (name.equals(c.get("name"))) throw new HttpError(400, "分类名称已存在");
        int id = d.nextId++;
        Object sort = req.body.get("sortOrder");
        d.categories.put(id, Json.obj("id", id, "name", name, "sortOrder", sort instanceof Number && ((Number) sort).intValue() != 0 ? sort : id,
                "isSystem", false, "isActive", true));
        return Json.obj("success", true, "message", "创建成功", "data", d.categories.get(id));
    }

    Object updateCategory(Req req) {
        Map<String, Object> c = found(data(req).categories, req, "分类");
        c.put("name", required(req, "name", "请输入分类名称"));
        if (req.body.containsKey("isActive")) c.put("isActive", Boolean.parseBoolean(req.str("isActive")));
        return ok("保存成功");
    }

    Object deleteCategory(Req req) {
        Data d = data(req);
        Map<String, Object> c = found(d.categories, req, "分类");
        if (Boolean.TRUE.equals(c.get("isSystem"))) throw new HttpError(400, "系统分类不能删除");
        for (Map<String, Object> i : d.items.values()) {
            if (c.get("id").equals(i.get("categoryId"))) throw new HttpError(400, "该分类下还有服务项目，请先删除项目");
        }
        d.categories.remove(intParam(req.params.get("id")));
        return ok("删除成功");
    }

    /** GET ?includeInactive&categoryId -> items with their category's name. */
    Object listItems(Req req) {
        Data d = data(req);
        boolean all = "true".equals(req.query.get("includeInactive"));
        String cat = req.query.get("categoryId");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> i : d.items.values()) {
            if (!all && !active(i)) continue;
            if (cat != null && !cat.equals(String.valueOf(i.get("categoryId")))) continue;
            Map<String, Object> c = d.categories.get(((Number) i.get("categoryId")).intValue());
            Map<String, Object> copy = new LinkedHashMap<>(i);
            copy.put("categoryName", c == null ? null : c.get("name"));
            out.add(copy);
        }
        return Json.obj("success", true, "data", out);
    }

    private void fillItem(Data d, Map<String, Object> i, Req req) {
        int categoryId = (int) num(req.body.get("categoryId"));
        if (!d.categories.containsKey(categoryId)) throw new HttpError(400, "请选择所属分类");
        i.put("categoryId", categoryId);
        i.put("name", required(req, "name", "请输入项目名称"));
        double price = num(req.body.get("basePrice"));
        if (price < 0) throw new HttpError(400, "价格不能为负");
        i.put("basePrice", price);
        i.put("description", optional(req, "description"));
        if (req.body.containsKey("isActive")) i.put("isActive", Boolean.parseBoolean(req.str("isActive")));
    }

    Object createItem(Req req) {
        Data d = data(req);
        int id = d.nextId++;
        Map<String, Object> i = Json.obj("id", id, "sortOrder", id, "durationMinutes", null, "isSystem", false, "isActive", true);
        fillItem(d, i, req);
        d.items.put(id, i);
        return Json.obj("success", true, "message", "创建成功", "data", i);
    }

    Object updateItem(Req req) {
        Data d = data(req);
        fillItem(d, found(d.items, req, "项目"), req);
        return ok("保存成功");
    }

    Object createConsultant(Req req) {
        Data d = data(req);
        int id = d.nextId++;
        Map<String, Object> c = Json.obj("id", id, "name", required(req, "name", "请输入姓名"), "phone", optional(req, "phone"),
                "isActive", true, "sortOrder", id);
        d.consultants.put(id, c);
        return Json.obj("success", true, "message", "创建成功", "data", c);
    }

    Object updateConsultant(Req req) {
        Map<String, Object> c = found(data(req).consultants, req, "人员");
        c.put("name", required(req, "name", "请输入姓名"));
        c.put("phone", optional(req, "phone"));
        if (req.body.containsKey("isActive")) c.put("isActive", Boolean.parseBoolean(req.str("isActive")));
        return ok("保存成功");
    }

    // ---- records

    private static List<?> list(Object v) { return v instanceof List ? (List<?>) v : List.of(); }

    /** Summary form of a record, as the list reads it (ServiceRecordListFetcher). */
    private static Map<String, Object> summary(Map<String, Object> r) {
        Map<String, Object> m = new LinkedHashMap<>(r);
        m.remove("photos");
        m.put("photoCount", list(r.get("photos")).size());
        return m;
    }

    /** GET ?page&pageSize&keyword&clientId -> {success, data, pagination}; newest service first. */
    Object listRecords(Req req) {
        Data d = data(req);
        int page = Math.max(1, (int) num(req.query.getOrDefault("page", "1")));
        int size = Math.max(1, (int) num(req.query.getOrDefault("pageSize", "20")));
        String keyword = req.query.getOrDefault("keyword", "").trim();
        String client = req.query.get("clientId");
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> r : d.records.values()) {
            if (client != null && !client.equals(String.valueOf(r.get("clientId")))) continue;
            if (!keyword.isEmpty() && !matches(r, keyword)) continue;
            hits.add(r);
        }
        hits.sort(Comparator.comparing((Map<String, Object> r) -> r.get("serviceDate") + " " + (r.get("serviceTime") == null ? "" : r.get("serviceTime")))
                .thenComparing(r -> ((Number) r.get("id")).intValue()).reversed());
        List<Object> out = new ArrayList<>();
        for (int k = (page - 1) * size; k < Math.min(hits.size(), page * size); k++) out.add(summary(hits.get(k)));
        return Json.obj("success", true, "data", out, "pagination",
                Json.obj("page", page, "pageSize", size, "total", hits.size(), "totalPages", (hits.size() + size - 1) / size));
    }

    private static boolean matches(Map<String, Object> r, String keyword) {
        StringBuilder text = new StringBuilder();
        for (String k : new String[] {"clientName", "clientPhone", "serviceNo", "beautyConsultant", "notes"}) text.append(r.get(k)).append(' ');
        for (Object i : list(r.get("items"))) text.append(((Map<?, ?>) i).get("serviceName")).append(' ');
        return text.toString().contains(keyword);
    }

    Object getRecord(Req req) {
        Map<String, Object> r = found(data(req).records, req, "服务记录");
        Map<String, Object> m = new LinkedHashMap<>(r);
        LocalDate lockDate = LocalDate.parse(String.valueOf(r.get("serviceDate"))).plusDays(30);
        long daysLeft = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), lockDate);
        m.put("lock_info", Json.obj("daysLeft", Math.max(0, daysLeft), "lockDate", lockDate.toString(), "locked", daysLeft < 0));
        return Json.obj("success", true, "data", m);
    }

    /** The record's client as GET /api/clients/{id} serves it (read without the store's lock); empty when unknown. */
    private static Map<?, ?> client(Req req) {
        String url = "http://127.0.0.1:" + req.exchange.getLocalAddress().getPort() + "/api/clients/" + (int) num(req.body.get("clientId"));
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            c.setRequestProperty("Authorization", "Bearer " + req.token());
            if (c.getResponseCode() != 200) return Map.of();
            try (java.io.InputStream in = c.getInputStream()) {
                Object data = ((Map<?, ?>) Json.parse(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8))).get("data");
                return data instanceof Map ? (Map<?, ?>) data : Map.of();
            }
        } catch (java.io.IOException e) {
            return Map.of();
        }
    }

    /** Fills a record from the form's body and its client: items with prices and quantities, photos, totals. */
    private void fillRecord(Data d, Map<String, Object> r, Req req, Map<?, ?> client) {
        int clientId = (int) num(req.body.get("clientId"));
        if (clientId <= 0) throw new HttpError(400, "请选择客户");
        List<?> items = list(req.body.get("items"));
        if (items.isEmpty()) throw new HttpError(400, "请添加服务项目");
        String date = req.str("serviceDate");
        try { LocalDate.parse(date); } catch (RuntimeException e) { throw new HttpError(400, "服务日期格式错误"); }
        String clientName = optional(req, "clientName");
        if (clientName == null) clientName = (String) client.get("name");
        if (clientName == null && clientId == ((Number) r.getOrDefault("clientId", 0)).intValue()) clientName = (String) r.get("clientName");
        List<Object> lines = new ArrayList<>();
        double original = 0, actual = 0;
        for (Object o : items) {
            Map<?, ?> i = (Map<?, ?>) o;
            String name = i.get("serviceName") == null ? "" : String.valueOf(i.get("serviceName")).trim();
            if (name.isEmpty()) throw new HttpError(400, "项目名称不能为空");
            int quantity = Math.max(1, (int) num(i.get("quantity")));
            double op = num(i.get("originalPrice")), ap = num(i.get("actualPrice"));
            original += op * quantity;
            actual += ap;
            lines.add(Json.obj("id", d.nextId++, "serviceItemId", i.get("serviceItemId"), "serviceName", name,
                    "originalPrice", op, "actualPrice", ap, "quantity", quantity));
        }
        List<Object> photos = new ArrayList<>();
        for (Object id : list(req.body.get("photoIds"))) {
            Map<String, Object> p = d.recordPhotos.get((int) num(id));
            if (p == null) {
                for (Object old : list(r.get("photos"))) if (((Number) ((Map<?, ?>) old).get("id")).intValue() == (int) num(id)) p = new LinkedHashMap<>((Map<String, Object>) old);
            }
            if (p != null) photos.add(p);
        }
        r.put("clientId", clientId);
        r.put("clientName", clientName == null ? "客户" + clientId : clientName);
        r.put("clientPhone", optional(req, "clientPhone") != null ? optional(req, "clientPhone") : client.get("phone"));
        r.put("beautyConsultant", optional(req, "beautyConsultant"));
        r.put("serviceDate", date);
        r.put("serviceTime", optional(req, "serviceTime"));
        r.put("notes", optional(req, "notes"));
        r.put("items", lines);
        r.put("photos", photos);
        r.put("totalOriginalAmount", original);
        r.put("totalActualAmount", actual);
        // The client detail's record parser reads the snake_case name (the list reads either).
        r.put("total_actual_amount", actual);
    }

    Object createRecord(Req req) {
        Map<?, ?> client = client(req);
        synchronized (store) { return createRecord(req, client); }
    }

    private Object createRecord(Req req, Map<?, ?> client) {
        Data d = data(req);
        int id = d.nextId++;
        Map<String, Object> r = Json.obj("id", id, "voidedAt", null, "createdAt", LocalDateTime.now().format(STAMP));
        fillRecord(d, r, req, client);
        r.put("serviceNo", "FW" + String.valueOf(r.get("serviceDate")).replace("-", "") + String.format("%04d", id));
        d.records.put(id, r);
        return Json.obj("success", true, "message", "记录成功", "data", Json.obj("id", id, "serviceNo", r.get("serviceNo")));
    }

    Object updateRecord(Req req) {
        Map<?, ?> client = client(req);
        synchronized (store) { return updateRecord(req, client); }
    }

    private Object updateRecord(Req req, Map<?, ?> client) {
        Data d = data(req);
        Map<String, Object> r = found(d.records, req, "服务记录");
        if (r.get("voidedAt") != null) throw new HttpError(400, "已作废的记录不能修改");
        fillRecord(d, r, req, client);
        return ok("保存成功");
    }

    Object deleteRecord(Req req) {
        Data d = data(req);
        found(d.records, req, "服务记录");
        d.records.remove(intParam(req.params.get("id")));
        return ok("删除成功");
    }

    /** Counts and actual amounts of the non-voided records of today and of this month. */
    private Map<String, Object> figures(Data d) {
        String today = LocalDate.now().toString(), month = today.substring(0, 7);
        int todayCount = 0, monthCount = 0;
        double todayAmount = 0, monthAmount = 0;
        for (Map<String, Object> r : d.records.values()) {
            if (r.get("voidedAt") != null) continue;
            String date = String.valueOf(r.get("serviceDate"));
            double amount = num(r.get("totalActualAmount"));
            if (date.equals(today)) { todayCount++; todayAmount += amount; }
            if (date.startsWith(month)) { monthCount++; monthAmount += amount; }
        }
        return Json.obj("today", Json.obj("todayCount", todayCount, "todayAmount", todayAmount),
                "month", Json.obj("monthCount", monthCount, "monthAmount", monthAmount));
    }

    Object today(Req req) { return Json.obj("success", true, "data", figures(data(req))); }

    /** Today's and this month's figures plus the all-time totals. */
    Object stats(Req req) {
        Data d = data(req);
        Map<String, Object> m = figures(d);
        int count = 0;
        double amount = 0;
        for (Map<String, Object> r : d.records.values()) if (r.get("voidedAt") == null) { count++; amount += num(r.get("totalActualAmount")); }
        m.put("total", Json.obj("totalCount", count, "totalAmount", amount));
        return Json.obj("success", true, "data", m);
    }

    // ---- photos

    /**
     * GET ?clientId -> {success, data:[{id, filename, url, cos_url, thumbnail_url, created_at, type, client_id?,
     * client_name?, client_phone?}]}: the user's uploads linked to that client or to none (those without client_id),
     * newest first.
     */
    Object availablePhotos(Req req) {
        return Json.obj("success", true, "data", available(req.requireUser().id, (int) num(req.query.get("clientId"))));
    }

    private List<Map<String, Object>> available(int uid, int clientId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Photo p : store.photos.values()) {
            Map<String, Object> link = clients.linkOf(uid, p.id);
            if (p.ownerId != uid || link != null && !link.get("client_id").equals(clientId)) continue;
            String url = PhotosApi.FILE_BASE + p.id + ".jpg";
            Map<String, Object> m = Json.obj("id", p.id, "filename", p.filename, "url", url, "cos_url", url,
                    "thumbnail_url", PhotosApi.FILE_BASE + p.id + "_thumb.jpg", "created_at", p.createdAt, "type", "photo");
            if (link != null) m.putAll(link);
            out.add(0, m);
        }
        return out;
    }

    /** POST {clientId, photoIds} -> {success, data:{copied:[{originalId, newId, cosUrl}]}}. */
    Object copyPhotos(Req req) {
        Data d = data(req);
        List<Map<String, Object>> available = available(req.requireUser().id, (int) num(req.body.get("clientId")));
        List<Object> copied = new ArrayList<>();
        for (Object id : list(req.body.get("photoIds"))) {
            for (Map<String, Object> p : available) {
                if (((Number) p.get("id")).intValue() != (int) num(id)) continue;
                int newId = d.nextId++;
                Object url = p.get("cos_url") != null ? p.get("cos_url") : p.get("url");
                d.recordPhotos.put(newId, Json.obj("id", newId, "url", p.get("url"), "cos_url", url, "created_at", LocalDateTime.now().format(STAMP)));
                copied.add(Json.obj("originalId", p.get("id"), "newId", newId, "cosUrl", url));
            }
        }
        if (copied.isEmpty()) throw new HttpError(400, "没有可复制的影像");
        return Json.obj("success", true, "data", Json.obj("copied", copied));
    }
}
