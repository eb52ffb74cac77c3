/*
 * Holds the fifteen resolved options for one image request as an immutable value: cache fields, a
 * decoderFactory field, scale, precision, bitmap config, two primitive flags, the placeholder,
 * error and fallback drawables, and three cache policies. hashCode dereferences every field except
 * the three drawables and the two booleans. Those ten fields must therefore be non-null before an
 * instance is hashed.
 */
package app.image.request;

import runtime.KotlinRuntime;
import util.ViewFactory;

public final class ImageRequestOptions {
    public final l5.CacheInterceptor memoryCache;
    public final l5.CacheInterceptor diskCache;
    public final l5.CacheInterceptor networkCache;
    public final l5.CacheInterceptor decoderFactory;
    public final scaling.ScaleType scale;
    public final size.PrecisionResolver precision;
    public final android.graphics.Bitmap.Config bitmapConfig;
    public final boolean allowHardware;
    public final boolean allowRgb565;
    public final android.graphics.drawable.Drawable placeholderDrawable;
    public final android.graphics.drawable.Drawable errorDrawable;
    public final android.graphics.drawable.Drawable fallbackDrawable;
    public final request.CachePolicy memoryCachePolicy;
    public final request.CachePolicy diskCachePolicy;
    public final request.CachePolicy networkCachePolicy;

    public ImageRequestOptions(l5.CacheInterceptor memoryCache, l5.CacheInterceptor diskCache, l5.CacheInterceptor networkCache, l5.CacheInterceptor decoderFactory, scaling.ScaleType scale, size.PrecisionResolver precision, android.graphics.Bitmap.Config bitmapConfig, boolean allowHardware, boolean allowRgb565, android.graphics.drawable.Drawable placeholderDrawable, android.graphics.drawable.Drawable errorDrawable, android.graphics.drawable.Drawable fallbackDrawable, request.CachePolicy memoryCachePolicy, request.CachePolicy diskCachePolicy, request.CachePolicy networkCachePolicy) {
        this.memoryCache = memoryCache;
        this.diskCache = diskCache;
        this.networkCache = networkCache;
        this.decoderFactory = decoderFactory;
        this.scale = scale;
        this.precision = precision;
        this.bitmapConfig = bitmapConfig;
        this.allowHardware = allowHardware;
        this.allowRgb565 = allowRgb565;
        this.placeholderDrawable = placeholderDrawable;
        this.errorDrawable = errorDrawable;
        this.fallbackDrawable = fallbackDrawable;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ImageRequestOptions)) return false;

        ImageRequestOptions other = (ImageRequestOptions) obj;
        // Object fields use KotlinRuntime.areEqual, which accepts nulls. precision, bitmapConfig
        // and the three policies are compared by reference, and the two flags by primitive value.
        if (!KotlinRuntime.areEqual(this.memoryCache, other.memoryCache)) return false;
        if (!KotlinRuntime.areEqual(this.diskCache, other.diskCache)) return false;
        if (!KotlinRuntime.areEqual(this.networkCache, other.networkCache)) return false;
        if (!KotlinRuntime.areEqual(this.decoderFactory, other.decoderFactory)) return false;
        if (!KotlinRuntime.areEqual(this.scale, other.scale)) return false;
        if (this.precision != other.precision) return false;
        if (this.bitmapConfig != other.bitmapConfig) return false;
        if (this.allowHardware != other.allowHardware) return false;
        if (this.allowRgb565 != other.allowRgb565) return false;
        if (!KotlinRuntime.areEqual(this.placeholderDrawable, other.placeholderDrawable)) return false;
        if (!KotlinRuntime.areEqual(this.errorDrawable, other.errorDrawable)) return false;
        if (!KotlinRuntime.areEqual(this.fallbackDrawable, other.fallbackDrawable)) return false;
        if (this.memoryCachePolicy != other.memoryCachePolicy) return false;
        if (this.diskCachePolicy != other.diskCachePolicy) return false;
        if (this.networkCachePolicy != other.networkCachePolicy) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order as (field + result) * 31, so earlier fields end up
        // multiplied by higher powers of 31. Example: memoryCache hash 1 and diskCache hash 2 give
        // 31 after the first line and (2 + 31) * 31 = 1023 after the second.
        int result = memoryCache.hashCode() * 31;
        result = (diskCache.hashCode() + result) * 31;
        result = (networkCache.hashCode() + result) * 31;
        result = (decoderFactory.hashCode() + result) * 31;
        result = (scale.hashCode() + result) * 31;
        result = (precision.hashCode() + result) * 31;
        result = (bitmapConfig.hashCode() + result) * 31;
        // The two flags are folded in by ViewFactory.combineHash with the running result and 31,
        // at their place in the field order.
        result = ViewFactory.combineHash(this.allowHardware, result, 31);
        result = ViewFactory.combineHash(this.allowRgb565, result, 31);
        // Only the three drawables are null-guarded; a null one adds 0 before the multiply.
        result = (result + (placeholderDrawable != null ? placeholderDrawable.hashCode() : 0)) * 31;
        result = (result + (errorDrawable != null ? errorDrawable.hashCode() : 0)) * 31;
        result = (result + (fallbackDrawable != null ? fallbackDrawable.hashCode() : 0)) * 31;
        result = (memoryCachePolicy.hashCode() + result) * 31;
        result = (diskCachePolicy.hashCode() + result) * 31;
        // The last field is added without a final multiply, so networkCachePolicy contributes its
        // hash unscaled.
        return networkCachePolicy.hashCode() + result;
    }
}
