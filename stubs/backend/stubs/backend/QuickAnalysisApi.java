// Stand-in for the app's backend: the AI quick read (tab 7). Request and reply shapes follow app/api:
// FetchAnalysisConfigs (GET /api/quick-analysis/configs), UploadJalteRenPhoto (POST /api/quick-analysis/upload,
// multipart "image"), the SSE call in app/jalteren/AnalyzeStreamCoroutine (POST /api/quick-analysis/analyze-stream
// {imageUrl, configKey}, read by app/api/SseStream), JalteRenSaver (POST /api/quick-analysis/{id}/save {clientId?}),
// FetchAnalysisHistory (GET /api/quick-analysis/history?page=&limit=) and JalteRen (DELETE /api/quick-analysis/{id}).
// The streamed reading is computed from the analysed image's own bytes (size, hash, colour statistics) and the
// chosen config. Uploads and records are kept per logged-in user.
package stubs.backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import stubs.backend.Router.HttpError;
import stubs.backend.Router.Req;

final class QuickAnalysisApi {
    static final String FILE_BASE = "https://www.backend.example/uploads/quick/";
    /** key, name, description of each reading direction. */
    private static final String[][] CONFIGS = {
            {"skin_type", "肤质解读", "从肤色、光泽与均匀度判断肤质"},
            {"blemish", "痘痘与瑕疵", "关注泛红、暗沉与局部瑕疵"},
            {"anti_aging", "抗衰老建议", "从光泽与对比度看皮肤状态并给出养护建议"}};

    private static final class Upload {
        final int id, ownerId;
        final byte[] bytes;
        Upload(int id, int ownerId, byte[] bytes) { this.id = id; this.ownerId = ownerId; this.bytes = bytes; }
    }

    private static final class Record {
        final int id, ownerId, tokensUsed;
        final String configName, imageUrl, analysisResult;
        String status = "draft", savedAt;
        Integer clientId;
        Record(int id, int ownerId, String configName, String imageUrl, String analysisResult, int tokensUsed) {
            this.id = id; this.ownerId = ownerId; this.configName = configName; this.imageUrl = imageUrl;
            this.analysisResult = analysisResult; this.tokensUsed = tokensUsed;
        }
    }

    private final Store store;
    private final Map<Integer, Upload> uploads = new LinkedHashMap<>();
    private final Map<Integer, Record> records = new LinkedHashMap<>();

    QuickAnalysisApi(Store store) { this.store = store; }

    void register(Router r) {
        r.on("GET", "/api/quick-analysis/configs", this::configs)
         .on("POST", "/api/quick-analysis/upload", this::upload)
         .on("POST", "/api/quick-analysis/analyze-stream", this::analyzeStream)
         .on("POST", "/api/quick-analysis/{id}/save", this::save)
         .on("GET", "/api/quick-analysis/history", this::history)
         .on("DELETE", "/api/quick-analysis/{id}", this::delete)
         .on("GET", "/uploads/quick/{file}", this::file);
    }

    /** GET -> {success, data:[{id, name, key, description, is_active}]}. */
    Object configs(Req req) {
        req.requireUser();
        List<Object> out = new ArrayList<>();
        for (int k = 0; k < CONFIGS.length; k++) {
            out.add(Json.obj("id", k + 1, "key", CONFIGS[k][0], "name", CONFIGS[k][1], "description", CONFIGS[k][2],
                    "is_active", true));
        }
        return Json.obj("success", true, "data", out);
    }

    /** multipart {image} -> {success, data:{url, cosKey, size}}. */
    Object upload(Req req) {
        Store.User u = req.requireUser();
        String type = String.valueOf(req.header("Content-Type"));
        int b = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || b < 0) throw new HttpError(400, "需要 multipart/form-data");
        byte[] image = null;
        for (byte[][] part : PhotosApi.parts(req.raw, type.substring(b + 9).replace("\"", "").trim())) {
            String head = new String(part[0], StandardCharsets.UTF_8);
            if (head.contains("name=\"image\"")) image = part[1];
        }
        if (image == null || image.length == 0) throw new HttpError(400, "请选择要上传的图片");
        int id = uploads.size() + 1;
        uploads.put(id, new Upload(id, u.id, image));
        return Json.obj("success", true, "data",
                Json.obj("url", FILE_BASE + id + ".jpg", "cosKey", "quick/" + u.id + "/" + id + ".jpg", "size", image.length));
    }

    /** GET /uploads/quick/{id}.jpg -> the uploaded bytes. */
    Object file(Req req) {
        Upload up = uploads.get(num(req.params.get("file").replace(".jpg", ""), -1));
        if (up == null) throw new HttpError(404, "文件不存在");
        req.exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        return up.bytes;
    }

    /**
     * POST {imageUrl, configKey} -> SSE: {"type":"start"}, {"type":"chunk","content":...} per section, then
     * {"type":"done","recordId":n}; a bad request streams {"type":"error","error":...}. The record is kept as a
     * draft until it is saved.
     */
    Object analyzeStream(Req req) throws IOException {
        Store.User u = req.requireUser();
        String imageUrl = req.str("imageUrl");
        String[] config = null;
        for (String[] c : CONFIGS) if (c[0].equals(req.str("configKey"))) config = c;
        byte[] bytes = imageBytes(u, imageUrl);
        List<Map<String, Object>> events = new ArrayList<>();
        events.add(Json.obj("type", "start"));
        if (config == null) {
            events.add(Json.obj("type", "error", "error", "未知的解读方向: " + req.str("configKey")));
        } else if (bytes == null) {
            events.add(Json.obj("type", "error", "error", "找不到图片: " + imageUrl));
        } else {
            List<String> parts = reading(bytes, config);
            String text = String.join("", parts);
            int id = 1;
            for (int k : records.keySet()) id = Math.max(id, k + 1);
            records.put(id, new Record(id, u.id, config[1], imageUrl, text, text.length()));
            for (String p : parts) events.add(Json.obj("type", "chunk", "content", p));
            events.add(Json.obj("type", "done", "recordId", id));
        }
        return req.sse(events);
    }

    /** POST {clientId?} -> {success, message}; the record then shows in the history. */
    Object save(Req req) {
        Record rec = find(req);
        Object clientId = req.body.get("clientId");
        rec.clientId = clientId instanceof Number ? ((Number) clientId).intValue() : null;
        rec.status = "saved";
        if (rec.savedAt == null) rec.savedAt = LocalDateTime.now().withNano(0).toString();
        return Json.obj("success", true, "message", "已保存");
    }

    /** GET ?page=1&limit=20 -> {success, data:{records:[...], pagination:{page, limit, total, totalPages}}}, newest first. */
    Object history(Req req) {
        Store.User u = req.requireUser();
        int page = Math.max(1, num(req.query.get("page"), 1)), limit = Math.max(1, num(req.query.get("limit"), 20));
        List<Record> mine = new ArrayList<>();
        for (Record r : records.values()) if (r.ownerId == u.id && "saved".equals(r.status)) mine.add(0, r);
        List<Object> out = new ArrayList<>();
        for (int k = (page - 1) * limit; k < Math.min(mine.size(), page * limit); k++) {
            Record r = mine.get(k);
            out.add(Json.obj("id", r.id, "configName", r.configName, "imageUrl", r.imageUrl,
                    "analysisResult", r.analysisResult, "savedAt", r.savedAt, "tokensUsed", r.tokensUsed,
                    "status", r.status));
        }
        return Json.obj("success", true, "data", Json.obj("records", out, "pagination", Json.obj("page", page,
                "limit", limit, "total", mine.size(), "totalPages", (mine.size() + limit - 1) / limit)));
    }

    /** DELETE -> {success, message}. */
    Object delete(Req req) {
        records.remove(find(req).id);
        return Json.obj("success", true, "message", "已删除");
    }

    // ---------------------------------------------------------------- helpers

    private Record find(Req req) {
        Store.User u = req.requireUser();
        Record r = records.get(num(req.params.get("id"), -1));
        if (r == null || r.ownerId != u.id) throw new HttpError(404, "解读记录不存在");
        return r;
    }

    /** The bytes behind an image URL: a quick-analysis upload or one of the user's library photos. */
    private byte[] imageBytes(Store.User u, String url) {
        String file = url.substring(url.lastIndexOf('/') + 1).replace(".jpg", "");
        if (url.startsWith(FILE_BASE)) {
            Upload up = uploads.get(num(file, -1));
            return up != null && up.ownerId == u.id ? up.bytes : null;
        }
        if (url.startsWith(PhotosApi.FILE_BASE)) {
            Store.Photo p = store.photos.get(num(file, -1));
            return p != null && p.ownerId == u.id ? p.bytes : null;
        }
        return null;
    }

    /** The reading in sections: facts of the image, then the config's own focus, then advice. */
    private static List<String> reading(byte[] bytes, String[] config) throws IOException {
        String hash;
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (int k = 0; k < 4; k++) sb.append(String.format("%02x", d[k]));
            hash = sb.toString();
        } catch (Exception e) {
            throw new IOException(e);
        }
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
        List<String> parts = new ArrayList<>();
        parts.add("## " + config[1] + "\n\n");
        if (img == null) {
            parts.add("图片大小 " + bytes.length + " 字节（指纹 " + hash + "），无法解码为图像，暂不能给出色彩分析。\n");
            return parts;
        }
        MyPhotosApi.Colours colours = new MyPhotosApi.Colours(img);
        double mr = colours.r, mg = colours.g, mb = colours.b, ml = colours.light;
        double contrast = colours.contrast, redShare = colours.redShare;
        parts.add(String.format("**图像概况**：%d×%d 像素，%d 字节，指纹 %s。\n\n", img.getWidth(), img.getHeight(),
                bytes.length, hash));
        parts.add(String.format("**色彩统计**：平均 R %.0f / G %.0f / B %.0f，亮度 %.0f/255，对比度 %.1f，偏红区域约 %.1f%%。\n\n",
                mr, mg, mb, ml, contrast, redShare));
        String tone = ml > 170 ? "偏亮" : ml < 90 ? "偏暗" : "适中";
        switch (config[0]) {
            case "skin_type":
                parts.add("**肤质判断**：整体亮度" + tone + "，" + (contrast < 40 ? "肤色较均匀，" : "明暗差异较大，")
                        + (mr - mb > 40 ? "肤色偏暖，可能偏油性。" : "肤色偏中性，接近中性或干性肌。") + "\n\n");
                parts.add("- 建议：" + (ml < 90 ? "拍摄光线不足，建议补光后复拍；" : "") + "按肤质选择温和清洁与保湿。\n");
                break;
            case "blemish":
                parts.add(String.format("**泛红与瑕疵**：偏红区域占比 %.1f%%，%s。\n\n", redShare,
                        redShare > 20 ? "泛红较明显，注意是否有炎症性痘痘" : redShare > 5 ? "有少量泛红点" : "泛红不明显"));
                parts.add("- 建议：" + (redShare > 20 ? "以舒缓修护为主，避免刺激性护理；" : "保持清洁与控油；")
                        + (contrast > 60 ? "明暗斑驳处可关注色沉。" : "肤色整体平整。") + "\n");
                break;
            default:
                parts.add("**光泽与弹性参考**：亮度" + tone + "，对比度 " + String.format("%.1f", contrast) + "，"
                        + (contrast > 60 ? "纹理与阴影较明显，可能存在细纹。" : "纹理较平滑。") + "\n\n");
                parts.add("- 建议：" + (contrast > 60 ? "加强保湿与抗氧化，配合紧致类护理；" : "以日常保湿和防晒为主；")
                        + "定期拍照对比变化。\n");
                break;
        }
        parts.add("\n> 以上解读由图片数据自动生成，仅供参考。\n");
        return parts;
    }

    private static int num(String s, int fallback) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
