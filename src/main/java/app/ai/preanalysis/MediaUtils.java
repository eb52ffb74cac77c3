/*
 * Holds shared formatters that turn server timestamps into a short month/day time label, and picks
 * a display URL for a photo thumbnail. The static block builds the parser list and the output
 * format once, before either method runs, and ties all of them to the Asia/Shanghai zone and the
 * CHINA locale. These are shared static SimpleDateFormat instances, which keep internal parse
 * state, so calls to formatTime should not overlap across threads.
 */
package app.ai.preanalysis;

import app.api.Photo2;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 日期格式化与缩略图地址工具方法集合。
 */
public abstract class MediaUtils {

    /**
     * 时间解析器：依次尝试的输入格式
     */
    public static final java.util.ArrayList<java.text.SimpleDateFormat> parsers;

    /**
     * 短格式输出（MM/dd HH:mm），统一用北京时间（GMT+8）
     */
    public static final java.text.SimpleDateFormat shortFormat;
    public static final java.util.TimeZone timeZone = java.util.TimeZone.getTimeZone("Asia/Shanghai");

    static {
        // Order matters: the first pattern expects a zone offset and is tried first, while strings
        // without an offset fall through to the later patterns and are read as Asia/Shanghai time.
        String[] patterns = new String[]{
                "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy-MM-dd HH:mm:ss"};

        // The initial capacity comes out as 4, the pattern count.
        java.util.ArrayList<java.text.SimpleDateFormat> list = new java.util.ArrayList<>(
                CollectionsKt.collectionSizeOrDefault(ArraysKt.asList(patterns), 10)
        );
        for (String p : patterns) {
            java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat(p, java.util.Locale.CHINA);
            fmt.setTimeZone(timeZone);
            list.add(fmt);
        }
        parsers = list;

        java.text.SimpleDateFormat sf = new java.text.SimpleDateFormat("MM/dd HH:mm", java.util.Locale.CHINA);
        sf.setTimeZone(timeZone);
        shortFormat = sf;
    }

    /** ISO 8601 → 短日期（MM/dd HH:mm）。解析失败时取前 16 位并把 T 换成空格，null/空串返回 "" */
    public static String formatTime(String dateStr) {
        if (dateStr == null || dateStr.length() == 0) return "";

        //尝试各格式
        for (java.text.SimpleDateFormat parser : parsers) {
            try {
                java.util.Date date = parser.parse(dateStr);
                if (date != null) {
                    String output = shortFormat.format(date);
                    Intrinsics.checkNotNullExpressionValue(output, "format(...)");
                    return output;
                }
            } catch (Exception ignored) {
            }
        }
        // Reached only when every parser throws; it keeps at most 16 characters and replaces each
        // T among them with a space, so a shorter input comes back whole apart from that
        // replacement.
        return StringsKt.replace(StringsKt.take(dateStr, 16), "T", " ", false);
    }

    /**
     * 缩略图地址：优先用非空的 thumbnailUrl，否则用 url，COS 图片追加缩放参数
     */
    public static String thumbnailUrl(Photo2 photo) {
        Intrinsics.checkNotNullParameter(photo, "photo");

        java.lang.String thumb = null;
        String url2 = photo.thumbnailUrl;
        if (url2 != null) {
            java.lang.String thumb1 = null;
            if (url2.length() > 0) {
                thumb1 = url2;
            }
            if (thumb1 != null) {
                thumb = thumb1;
            }
        }

        // An empty thumbnailUrl counts as missing, while a non-empty one is returned as is,
        // without the suffix.
        if (thumb == null) {
            String url = photo.url;
            thumb = url;
            if (url != null) {
                java.lang.String cosUrl = null;
                // Only a url that starts with cos. gets the suffix; any other url, or null, is
                // returned unchanged.
                if (StringsKt.startsWith(url, "cos.", false)) {
                    cosUrl = url;
                }
                if (cosUrl != null) {
                    thumb = cosUrl.concat("?imageView2/2/w/300/q/75/format/webp");
                }
            }
        }
        return thumb;
    }
}
