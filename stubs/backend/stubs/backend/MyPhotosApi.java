// The photo endpoints besides upload and the my-photos list (PhotosApi): delete a photo (DeletePhoto) and its AI
// pre-analysis: read (PhotoPreanalysisCall), run (RequestPreanalysis), save (SubmitPhotoPreanalysis), delete
// (PhotoPreanalysisRequest). A photo that an assessment uses is not deleted. Photos and pre-analyses live in
// Store.photos / Store.preanalyses, keyed by photo id and owned by the logged-in user. A reading is built from the
// photo's own stored data: its size, upload time and the colour statistics of its bytes (decoded pixels when the JDK
// can read the image, else the raw bytes).
package stubs.backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import javax.imageio.ImageIO;
import stubs.backend.Router.HttpError;
import stubs.backend.Router.Req;

final class MyPhotosApi {
    private final Store store;
    private final AssessmentsApi assessments;
    private int nextAnalysisId = 1;

    MyPhotosApi(Store store, AssessmentsApi assessments) {
        this.store = store;
        this.assessments = assessments;
    }

    void register(Router r) {
        r.on("DELETE", "/api/photos/by-id/{id}", this::delete)
         .on("GET", "/api/photos/{id}/ai-preanalysis", this::getAnalysis)
         .on("POST", "/api/photos/{id}/ai-preanalysis", this::postAnalysis)
         .on("DELETE", "/api/photos/{id}/ai-preanalysis", this::deleteAnalysis);
    }

    /** Always with seconds (OffsetDateTime.toString drops ":00", which the app's parsers don't read). */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");

    private static String now() { return OffsetDateTime.now(ZoneOffset.ofHours(8)).format(TIME); }

    private Store.Photo own(Req req) {
        Store.User u = req.requireUser();
        int id;
        try { id = Integer.parseInt(req.params.get("id")); } catch (NumberFormatException e) { id = -1; }
        Store.Photo p = store.photos.get(id);
        if (p == null || p.ownerId != u.id) throw new HttpError(404, "图片不存在");
        return p;
    }

    /** DELETE -> {success, message}; the photo's pre-analysis goes with it. Refused ({success:false, error}) while an assessment uses it. */
    Object delete(Req req) {
        Store.Photo p = own(req);
        for (AssessmentsApi.Assessment a : assessments.assessments.values()) {
            if (a.ownerId == p.ownerId && a.photoIds.stream().anyMatch(id -> id instanceof Number && ((Number) id).intValue() == p.id)) {
                throw new HttpError(400, "该影像已用于「" + a.clientName + "」的评估报告，不能删除");
            }
        }
        store.photos.remove(p.id);
        store.preanalyses.remove(p.id);
        return Json.obj("success", true, "message", "删除成功");
    }

    /** GET -> {success, data: the pre-analysis or null}. */
    Object getAnalysis(Req req) {
        Store.Photo p = own(req);
        return Json.obj("success", true, "data", store.preanalyses.get(p.id));
    }

    /**
     * POST {forceRefresh} runs the reading (status 1, not yet saved; an existing one is kept unless forceRefresh);
     * POST {analysis, status} saves the given text with that status (2 saved, 3 edited).
     */
    Object postAnalysis(Req req) {
        Store.Photo p = own(req);
        Map<String, Object> a = store.preanalyses.get(p.id);
        Object text = req.body.get("analysis");
        String stamp = now();
        if (text != null) {
            String content = text.toString().trim();
            if (content.isEmpty()) throw new HttpError(400, "预读内容不能为空");
            int status = req.body.get("status") instanceof Number ? ((Number) req.body.get("status")).intValue() : 2;
            if (a == null) a = newAnalysis(p, stamp);
            a.put("content", content);
            a.put("status", status);
            a.put("updated_at", stamp);
        } else if (a == null || Boolean.TRUE.equals(req.body.get("forceRefresh"))) {
            a = newAnalysis(p, stamp);
            a.put("content", reading(p));
            a.put("status", 1);
        }
        return Json.obj("success", true, "data", a);
    }

    /** DELETE -> {success}; deleting a photo without a reading is refused. */
    Object deleteAnalysis(Req req) {
        Store.Photo p = own(req);
        if (store.preanalyses.remove(p.id) == null) throw new HttpError(400, "该图片没有预读结果");
        return Json.obj("success", true);
    }

    private Map<String, Object> newAnalysis(Store.Photo p, String stamp) {
        Map<String, Object> a = Json.obj("id", nextAnalysisId++, "photo_id", p.id, "content", null, "status", 1,
                "created_at", stamp, "updated_at", stamp);
        store.preanalyses.put(p.id, a);
        return a;
    }

    /** An image's mean colour and brightness, brightness contrast and share of reddish pixels (in %), sampled on a grid of about 200 × 200 points. */
    static final class Colours {
        final double r, g, b, light, contrast, redShare;

        Colours(BufferedImage img) {
            long r = 0, g = 0, b = 0, lum = 0, lumSq = 0, reddish = 0, n = 0;
            int step = Math.max(1, Math.max(img.getWidth(), img.getHeight()) / 200);
            for (int y = 0; y < img.getHeight(); y += step) {
                for (int x = 0; x < img.getWidth(); x += step) {
                    int rgb = img.getRGB(x, y), pr = rgb >> 16 & 0xff, pg = rgb >> 8 & 0xff, pb = rgb & 0xff;
                    int l = (299 * pr + 587 * pg + 114 * pb) / 1000;
                    r += pr; g += pg; b += pb; lum += l; lumSq += (long) l * l; n++;
                    if (pr > pg + 25 && pr > pb + 25) reddish++;
                }
            }
            this.r = (double) r / n; this.g = (double) g / n; this.b = (double) b / n; this.light = (double) lum / n;
            this.contrast = Math.sqrt(Math.max(0, (double) lumSq / n - light * light));
            this.redShare = 100.0 * reddish / n;
        }
    }

    /** The reading of one photo, from its size, upload time and mean colour. */
    static String reading(Store.Photo p) {
        int mr, mg, mb;
        String source;
        BufferedImage img = null;
        try { img = ImageIO.read(new ByteArrayInputStream(p.bytes)); } catch (Exception ignored) { }
        if (img != null) {
            Colours c = new Colours(img);
            mr = (int) c.r; mg = (int) c.g; mb = (int) c.b;
            source = img.getWidth() + "×" + img.getHeight() + " 像素";
        } else {
            long r = 0, g = 0, b = 0, n = 0;
            for (int k = 0; k + 2 < p.bytes.length; k += 3) {
                r += p.bytes[k] & 0xff; g += p.bytes[k + 1] & 0xff; b += p.bytes[k + 2] & 0xff; n++;
            }
            n = Math.max(n, 1);
            mr = (int) (r / n); mg = (int) (g / n); mb = (int) (b / n);
            source = "原始数据";
        }
        int light = (int) Math.round(0.299 * mr + 0.587 * mg + 0.114 * mb);
        int redness = mr - (mg + mb) / 2;
        String tone = redness > 40 ? "肤色偏红，提示可能存在泛红或敏感，建议关注屏障修护与舒缓" :
                redness > 15 ? "肤色红润度适中，整体状态较稳定" : "肤色偏黄或偏暗，提示可能存在暗沉，建议加强保湿与提亮";
        String exposure = light < 70 ? "画面偏暗，建议补光后复拍" : light > 200 ? "画面偏亮，细节可能过曝" : "曝光正常";
        return "影像 " + (p.filename != null ? p.filename : "#" + p.id) + "（" + source + "，" + (p.bytes.length + 1023) / 1024
                + " KB，上传于 " + p.createdAt + "）：平均色 R" + mr + "/G" + mg + "/B" + mb + "，亮度 " + light
                + "，红度指数 " + redness + "。" + exposure + "；" + tone + "。以上为 AI 初步预读，仅供参考。";
    }
}
