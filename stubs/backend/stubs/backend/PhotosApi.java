// Stand-in for the app's backend: photo upload (UploadPhotoCall: POST /api/photos/user-upload-file, multipart
// "image" file + timestamp/deviceLabel/deviceType/deviceResolution), the paged list of my photos (ListMyPhotos:
// GET /api/photos/my-photos?page=&limit=, parsed by ApiMapper.parsePhoto), and the files themselves at the URLs those
// replies give (GET /uploads/photos/{id}.jpg, and {id}_thumb.jpg scaled to 240 px). Photos live in Store.photos,
// owned by the user who uploaded them; the other photo endpoints are in MyPhotosApi.
package stubs.backend;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import stubs.backend.Router.HttpError;
import stubs.backend.Router.Req;

final class PhotosApi {
    static final String FILE_BASE = "https://www.backend.example/uploads/photos/";
    private final Store store;
    private final ClientsApi clients;
    /** Upload fields other than the bytes, by photo id: timestamp, deviceLabel, deviceType, deviceResolution. */
    final Map<Integer, Map<String, String>> meta = new LinkedHashMap<>();

    PhotosApi(Store store, ClientsApi clients) { this.store = store; this.clients = clients; }

    void register(Router r) {
        r.on("POST", "/api/photos/user-upload-file", this::upload)
         .on("GET", "/api/photos/my-photos", this::myPhotos)
         .on("GET", "/uploads/photos/{file}", this::file);
    }

    /** multipart {image, timestamp, deviceLabel?, deviceType?, deviceResolution?} -> {success, filename, url, thumbnailUrl, id, timestamp}. */
    Object upload(Req req) {
        Store.User u = req.requireUser();
        String type = String.valueOf(req.header("Content-Type"));
        int b = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || b < 0) throw new HttpError(400, "需要 multipart/form-data");
        Map<String, String> fields = new LinkedHashMap<>();
        byte[] image = null;
        String name = null;
        for (byte[][] part : parts(req.raw, type.substring(b + 9).replace("\"", "").trim())) {
            String head = new String(part[0], StandardCharsets.UTF_8);
            String field = attr(head, "name"), filename = attr(head, "filename");
            if ("image".equals(field) && filename != null) { image = part[1]; name = filename; }
            else if (field != null) fields.put(field, new String(part[1], StandardCharsets.UTF_8));
        }
        if (image == null || image.length == 0) throw new HttpError(400, "请选择要上传的图片");
        int id = 1;
        for (int k : store.photos.keySet()) id = Math.max(id, k + 1);
        String ts = fields.getOrDefault("timestamp", "");
        String createdAt;
        try {
            createdAt = OffsetDateTime.ofInstant(Instant.ofEpochMilli(Long.parseLong(ts)), ZoneOffset.ofHours(8)).format(MyPhotosApi.TIME);
        } catch (NumberFormatException e) {
            createdAt = OffsetDateTime.now(ZoneOffset.ofHours(8)).format(MyPhotosApi.TIME);
        }
        store.photos.put(id, new Store.Photo(id, u.id, name, createdAt, image));
        fields.remove("image");
        meta.put(id, fields);
        return Json.obj("success", true, "filename", name, "url", FILE_BASE + id + ".jpg",
                "thumbnailUrl", FILE_BASE + id + "_thumb.jpg", "id", id, "timestamp", ts);
    }

    /** GET ?page=1&limit=20 -> {success, data:{photos:[...], pagination:{page, limit, total, totalPages}}}, newest first; each with its client link (ClientsApi). */
    Object myPhotos(Req req) {
        Store.User u = req.requireUser();
        int page = Math.max(1, num(req.query.get("page"), 1)), limit = Math.max(1, num(req.query.get("limit"), 20));
        List<Store.Photo> mine = new ArrayList<>();
        for (Store.Photo p : store.photos.values()) if (p.ownerId == u.id) mine.add(0, p);
        List<Object> out = new ArrayList<>();
        for (int k = (page - 1) * limit; k < Math.min(mine.size(), page * limit); k++) {
            Store.Photo p = mine.get(k);
            Map<String, String> m = meta.getOrDefault(p.id, Map.of());
            Map<String, Object> a = store.preanalyses.get(p.id), link = clients.linkOf(u.id, p.id);
            Map<String, Object> row = Json.obj("id", p.id, "filename", p.filename, "url", FILE_BASE + p.id + ".jpg",
                    "thumbnailUrl", FILE_BASE + p.id + "_thumb.jpg", "createdAt", p.createdAt, "size", p.bytes.length,
                    "deviceLabel", m.get("deviceLabel"), "deviceType", m.get("deviceType"),
                    "deviceResolution", m.get("deviceResolution"),
                    "ai_preanalysis_status", a == null ? null : a.get("status"), "is_associated", link != null);
            if (link != null) row.putAll(link); // client_id, client_name, client_phone only when linked
            out.add(row);
        }
        return Json.obj("success", true, "data", Json.obj("photos", out, "pagination", Json.obj(
                "page", page, "limit", limit, "total", mine.size(), "totalPages", (mine.size() + limit - 1) / limit)));
    }

    /** GET {id}.jpg -> the uploaded bytes; {id}_thumb.jpg -> a JPEG whose longer side is at most 240 px. */
    Object file(Req req) throws Exception {
        String f = req.params.get("file");
        boolean thumb = f.endsWith("_thumb.jpg");
        Store.Photo p;
        try { p = store.photos.get(Integer.parseInt(f.substring(0, f.length() - (thumb ? 10 : 4)))); }
        catch (RuntimeException e) { p = null; }
        if (p == null || !f.endsWith(".jpg")) throw new HttpError(404, "图片不存在");
        byte[] bytes = p.bytes;
        BufferedImage img = thumb ? ImageIO.read(new ByteArrayInputStream(bytes)) : null;
        if (img != null && Math.max(img.getWidth(), img.getHeight()) > 240) {
            double s = 240.0 / Math.max(img.getWidth(), img.getHeight());
            int w = Math.max(1, (int) (img.getWidth() * s)), h = Math.max(1, (int) (img.getHeight() * s));
            BufferedImage small = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            small.getGraphics().drawImage(img.getScaledInstance(w, h, Image.SCALE_SMOOTH), 0, 0, null);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(small, "jpg", out);
            bytes = out.toByteArray();
        }
        req.exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        return bytes;
    }

    private static int num(String s, int def) {
        try { return Integer.parseInt(s); } catch (RuntimeException e) { return def; }
    }

    /** The value of key="..." in a part's headers, or null. */
    private static String attr(String head, String key) {
        int k = head.indexOf("; " + key + "=\"");
        if (k < 0) return null;
        int start = k + key.length() + 4;
        return head.substring(start, head.indexOf('"', start));
    }

    /** The parts of a multipart body as {headers, content}. */
    static List<byte[][]> parts(byte[] raw, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<byte[][]> out = new ArrayList<>();
        int at = indexOf(raw, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(raw, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            int end = next - 2; // CRLF before the next delimiter
            out.add(new byte[][] {java.util.Arrays.copyOfRange(raw, start, headEnd),
                    java.util.Arrays.copyOfRange(raw, headEnd + 4, Math.max(headEnd + 4, end))});
            at = next;
        }
        return out;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int k = from; k <= data.length - pattern.length; k++) {
            for (int j = 0; j < pattern.length; j++) if (data[k + j] != pattern[j]) continue outer;
            return k;
        }
        return -1;
    }
}
