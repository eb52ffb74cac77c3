/*
 * Bundles fifteen fallback settings for image requests into an immutable value: lifecycle, size
 * and precision resolvers, three cache fields plus transformations, scaling, bitmap config, two
 * flags and three cache policies. hashCode maps a null field to 0, so every field may be null,
 * including the boxed Boolean flags. equals and hashCode compare field by field, so two instances
 * built from the same settings are equal and hash alike.
 */
package app.image.request;

import android.graphics.Bitmap;

import androidx.lifecycle.Lifecycle;

import l5.CacheInterceptor;
import runtime.KotlinRuntime;
import scaling.ScaleType;
import size.PrecisionResolver;
import size.ScaleResolver;
import size.SizeResolver;

public final class ImageRequestDefaults {
    public final Lifecycle lifecycle;
    public final SizeResolver sizeResolver;
    public final ScaleResolver precisionResolver;
    public final CacheInterceptor memoryCache;
    public final CacheInterceptor diskCache;
    public final CacheInterceptor networkCache;
    public final CacheInterceptor transformations;
    public final ScaleType scale;
    public final PrecisionResolver precision;
    public final Bitmap.Config bitmapConfig;
    /**
     * Boxed, so each flag can be null as well as true or false; equals uses areEqual, so two nulls
     * match.
     */
    public final Boolean allowHardware;
    public final Boolean allowRgb565;
    public final CachePolicy memoryCachePolicy;
    public final CachePolicy diskCachePolicy;
    public final CachePolicy networkCachePolicy;

    public ImageRequestDefaults(
            Lifecycle lifecycle,
            SizeResolver sizeResolver,
            ScaleResolver precisionResolver,
            CacheInterceptor memoryCache,
            CacheInterceptor diskCache,
            CacheInterceptor networkCache,
            CacheInterceptor transformations,
            ScaleType scale,
            PrecisionResolver precision,
            Bitmap.Config bitmapConfig,
            Boolean allowHardware,
            Boolean allowRgb565,
            CachePolicy memoryCachePolicy,
            CachePolicy diskCachePolicy,
            CachePolicy networkCachePolicy
    ) {
        // Values are stored exactly as passed, with no null or range checks.
        this.lifecycle = lifecycle;
        this.sizeResolver = sizeResolver;
        this.precisionResolver = precisionResolver;
        this.memoryCache = memoryCache;
        this.diskCache = diskCache;
        this.networkCache = networkCache;
        this.transformations = transformations;
        this.scale = scale;
        this.precision = precision;
        this.bitmapConfig = bitmapConfig;
        this.allowHardware = allowHardware;
        this.allowRgb565 = allowRgb565;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ImageRequestDefaults)) return false;

        ImageRequestDefaults other = (ImageRequestDefaults) obj;
        // These fields go through KotlinRuntime.areEqual, which handles a null on either side; the
        // first mismatch returns false.
        if (!KotlinRuntime.areEqual(this.lifecycle, other.lifecycle)) return false;
        if (!KotlinRuntime.areEqual(this.sizeResolver, other.sizeResolver)) return false;
        // precisionResolver, precision, bitmapConfig and the three policies are compared by
        // reference with !=, so equal values must be the same instance. Bitmap.Config is an enum,
        // so for it reference and value equality coincide.
        if (this.precisionResolver != other.precisionResolver) return false;
        if (!KotlinRuntime.areEqual(this.memoryCache, other.memoryCache)) return false;
        if (!KotlinRuntime.areEqual(this.diskCache, other.diskCache)) return false;
        if (!KotlinRuntime.areEqual(this.networkCache, other.networkCache)) return false;
        if (!KotlinRuntime.areEqual(this.transformations, other.transformations)) return false;
        if (!KotlinRuntime.areEqual(this.scale, other.scale)) return false;
        if (this.precision != other.precision) return false;
        if (this.bitmapConfig != other.bitmapConfig) return false;
        if (!KotlinRuntime.areEqual(this.allowHardware, other.allowHardware)) return false;
        if (!KotlinRuntime.areEqual(this.allowRgb565, other.allowRgb565)) return false;
        if (this.memoryCachePolicy != other.memoryCachePolicy) return false;
        if (this.diskCachePolicy != other.diskCachePolicy) return false;
        if (this.networkCachePolicy != other.networkCachePolicy) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash in field order, with null counted as 0. Example: only
        // diskCachePolicy set with hash 5 gives 5 * 31 = 155, only networkCachePolicy with hash 5
        // gives 5, and all fields null give 0. Reordering these lines changes every hash.
        int result = lifecycle != null ? lifecycle.hashCode() : 0;
        result = 31 * result + (sizeResolver != null ? sizeResolver.hashCode() : 0);
        result = 31 * result + (precisionResolver != null ? precisionResolver.hashCode() : 0);
        result = 31 * result + (memoryCache != null ? memoryCache.hashCode() : 0);
        result = 31 * result + (diskCache != null ? diskCache.hashCode() : 0);
        result = 31 * result + (networkCache != null ? networkCache.hashCode() : 0);
        result = 31 * result + (transformations != null ? transformations.hashCode() : 0);
        result = 31 * result + (scale != null ? scale.hashCode() : 0);
        result = 31 * result + (precision != null ? precision.hashCode() : 0);
        result = 31 * result + (bitmapConfig != null ? bitmapConfig.hashCode() : 0);
        result = 31 * result + (allowHardware != null ? allowHardware.hashCode() : 0);
        result = 31 * result + (allowRgb565 != null ? allowRgb565.hashCode() : 0);
        result = 31 * result + (memoryCachePolicy != null ? memoryCachePolicy.hashCode() : 0);
        result = 31 * result + (diskCachePolicy != null ? diskCachePolicy.hashCode() : 0);
        result = 31 * result + (networkCachePolicy != null ? networkCachePolicy.hashCode() : 0);
        return result;
    }
}
