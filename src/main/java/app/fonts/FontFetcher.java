/*
 * Loads a Typeface for a font request and returns a FontResult that carries either the typeface or
 * an integer status code. It also holds the shared background executor and the pending-request
 * table. loadFont first looks up typefaceCache by key; on a miss it fetches the family through
 * FontFamilyLoader, derives one status from the provider and per-file codes, then builds and
 * caches the typeface. lock guards pendingRequests, which FontResultCallback reads and clears.
 */
package app.fonts;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import j.r_2;
import o.k_2;
import o.l_2;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontFetcher {
    public static final ThreadPoolExecutor executor;
    public static final Object lock;
    public static final k_2 typefaceCache;
    public static final l_2 pendingRequests = new l_2(0);

    static {
        k_2 lruCache = new k_2(16);
        typefaceCache = lruCache;
        PriorityThreadFactory priorityThreadFactory = new PriorityThreadFactory();
        priorityThreadFactory.priority = 10;
        priorityThreadFactory.namePrefix = "fonts-androidx";
        // With zero core threads and an unbounded queue the pool never grows past one worker, so
        // queued loads run one at a time, and an idle worker ends after 10 000 ms.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), priorityThreadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
        lock = new Object();
    }

    public static FontResult loadFont(String str, Context context, r_2 fontRequest, int i5) {
        k_2 lruCache = typefaceCache;
        Typeface typeface = (Typeface) lruCache.b(str);
        if (typeface != null) {
            return new FontResult(typeface);
        }
        f.l_2 providerResult = null;
        try {
          providerResult = FontFamilyLoader.load(context, fontRequest);
          int targetFontKind = providerResult.e;
          FontFileInfo[] entries = (FontFileInfo[]) providerResult.f_3;
          int resultCode;

          // A provider status of 0 checks the files, 1 maps to -2 and any other value maps to -3.
          // Among the files the first nonzero code wins and negatives collapse to -3: codes [0, 3,
          // -1] give 3, [0, -5] give -3, and all zeros give 0.
          if (targetFontKind == 0) {
              // no entries at all is reported with code 1
              resultCode = 1;

              if (entries != null && entries.length != 0) {
                  resultCode = 0;
                  for (FontFileInfo entry : entries) {
                      int entryResult = entry.resultCode;

                      if (entryResult != 0) {
                          if (entryResult < 0) {
                              resultCode = -3;
                          } else {
                              resultCode = entryResult;
                          }
                          break;
                      }
                  }
              }
          } else if (targetFontKind != 1) {
              resultCode = -3;
          } else {
              resultCode = -2;
          }

          if (resultCode != 0) {
              return new FontResult(resultCode);
          }

          Typeface typefaceResult = d0.g_2.a.w(context, (FontFileInfo[]) providerResult.f_3, i5);

          if (typefaceResult == null) {
              return new FontResult(-3);
          }

          // Only a typeface that was built successfully is cached, so failures are recomputed on
          // the next call.
          lruCache.c(str, typefaceResult);
          return new FontResult(typefaceResult);
        } catch (PackageManager.NameNotFoundException e) {
            return new FontResult(-1);
        }
    }
}
