/*
 * Wraps one FontFetcher.loadFont call as a Callable so it can run on an executor, carrying the
 * cache key, context, request and style it needs. The kind field decides how failures surface.
 * Kind 0 lets any exception from loadFont escape call, while every other kind catches any
 * Throwable and returns a FontResult with -3. Both outer switch branches switch again on the same
 * kind, so kind 0 always reaches the inner case 0 and other kinds reach the inner default.
 */
package app.fonts;

import android.content.Context;

import j.r_2;

import java.util.concurrent.Callable;

public final class FontLoadCallable implements Callable {
    public final int kind;
    public final Context context;
    public final r_2 fontRequest;
    public final int style;
    public final String cacheKey;

    public FontLoadCallable(String str, Context context, r_2 fontRequest, int i5, int i6) {
        this.kind = i6;
        this.cacheKey = str;
        this.context = context;
        this.fontRequest = fontRequest;
        this.style = i5;
    }

    @Override
    public final Object call() {
        int i5 = this.kind;
        Context context = this.context;
        r_2 fontRequest = this.fontRequest;
        String str = this.cacheKey;
        int i6 = this.style;
        // A completed call never returns null, because every path either assigns a FontResult or
        // throws.
        FontResult fontResult = null;
        switch (i5) {
            case 0:
                switch (i5) {
                    case 0:
                        fontResult = FontFetcher.loadFont(str, context, fontRequest, i6);
                        break;
                    default:
                        try {
                            fontResult = FontFetcher.loadFont(str, context, fontRequest, i6);
                            break;
                        } catch (Throwable unused) {
                            fontResult = new FontResult(-3);
                            break;
                        }
                }
                break;
            default:
                switch (i5) {
                    case 0:
                        fontResult = FontFetcher.loadFont(str, context, fontRequest, i6);
                        break;
                    default:
                        try {
                            fontResult = FontFetcher.loadFont(str, context, fontRequest, i6);
                            break;
                        } catch (Throwable unused2) {
                            fontResult = new FontResult(-3);
                            break;
                        }
                }
        }
        return fontResult;
    }
}
