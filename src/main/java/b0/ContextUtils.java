/*
 * Helpers on a Context: loading a color state list through a shared cache, and checking a
 * permission for this process. getColorStateList first looks in ColorStateListCache under a key
 * made from the Resources and Theme, and reuses an entry only if both configuration and theme
 * still match. On a miss it inflates the color XML itself and caches the result, and when that
 * yields nothing it falls back to ResourcesFallback. checkPermission answers like
 * Context.checkPermission, except for the notification permission on older platforms.
 */
package b0;

import a0.NotificationChecker;
import a0.NotificationManagerWrapper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import c0.ColorStateCacheEntry;
import c0.ColorStateListCache;
import c0.ColorStateListInflater;
import c0.ResourcesFallback;
import c0.ResourcesKey;

import java.util.WeakHashMap;

public abstract class ContextUtils {
    public static final Object LOCK = new Object();

    public static ColorStateList getColorStateList(Context context, int i) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ResourcesKey resourcesKey = new ResourcesKey(resources, theme);
        ColorStateList colorStateList;
        synchronized (ColorStateListCache.CACHE_LOCK) {
            colorStateList = null;
            // Lookups and writes on the shared cache both hold CACHE_LOCK, so other threads never
            // see a half-updated SparseArray.
            SparseArray<ColorStateCacheEntry> sparseArray = ColorStateListCache.CACHE.get(resourcesKey);
            if (sparseArray != null && sparseArray.size() > 0) {
                ColorStateCacheEntry colorStateCacheEntry = sparseArray.get(i);
                if (colorStateCacheEntry != null) {
                    // An entry is valid only if the configuration is equal and the theme hash
                    // matches, with a hash of 0 standing for no theme; otherwise it is dropped so
                    // a fresh value replaces it.
                    if (colorStateCacheEntry.configuration.equals(resources.getConfiguration()) && ((theme == null && colorStateCacheEntry.themeHash == 0) || (theme != null && colorStateCacheEntry.themeHash == theme.hashCode()))) {
                        colorStateList = colorStateCacheEntry.value;
                    } else {
                        sparseArray.remove(i);
                    }
                }
            }
        }
        if (colorStateList != null) {
            return colorStateList;
        }
        // Each thread reuses its own TypedValue, creating it on first use, which avoids allocating
        // on every call.
        ThreadLocal<TypedValue> threadLocal = ColorStateListCache.TYPED_VALUES;
        TypedValue typedValue = threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        resources.getValue(i, typedValue, true);
        // Android's types 28 to 31 are the plain color ints; those skip XML inflation and go
        // straight to the fallback, while every other type is parsed as a color state list file.
        if (typedValue.type < 28 || typedValue.type > 31) {
            XmlResourceParser xml = resources.getXml(i);
            try {
                colorStateList = ColorStateListInflater.inflate(resources, xml, theme);
            } catch (Exception e) {
                // Inflation failures are only logged, leaving colorStateList null so the framework
                // fallback is used.
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }
        if (colorStateList != null) {
            synchronized (ColorStateListCache.CACHE_LOCK) {
                WeakHashMap<ResourcesKey, SparseArray<ColorStateCacheEntry>> weakHashMap = ColorStateListCache.CACHE;
                SparseArray<ColorStateCacheEntry> sparseArray2 = weakHashMap.get(resourcesKey);
                if (sparseArray2 == null) {
                    sparseArray2 = new SparseArray<>();
                    weakHashMap.put(resourcesKey, sparseArray2);
                }
                // The entry records the configuration and theme it was built for, which the check
                // above compares on later lookups.
                sparseArray2.append(i, new ColorStateCacheEntry(colorStateList, resourcesKey.resources.getConfiguration(), theme));
            }
            return colorStateList;
        }
        return ResourcesFallback.loadFallbackColor(resources, i, theme);
    }

    public static int checkPermission(Context context, String str) {
        if (str == null) {
            // A null permission name is rejected at once with NullPointerException.
            throw new NullPointerException("permission must be non-null");
        }
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        // Before API 33 the notification permission is derived from whether notifications are enabled
        return (Build.VERSION.SDK_INT >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", str)) ? context.checkPermission(str, myPid, myUid) : NotificationChecker.areNotificationsEnabled(new NotificationManagerWrapper(context).manager) ? 0 : -1;
    }
}
