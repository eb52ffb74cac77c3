/*
 * Records a failed image request as an immutable value: an optional drawable, the request it
 * belongs to, and the throwable behind the failure. The two getters expose the first two fields
 * through ImageResult, and equals and hashCode treat all three fields as the identity of the
 * value.
 */
package app.image.request;

import runtime.KotlinRuntime;

public final class ErrorResult extends app.image.request.ImageResult {
    public final android.graphics.drawable.Drawable drawable;
    public final app.image.request.RequestData request;
    public final java.lang.Throwable throwable;

    public ErrorResult(android.graphics.drawable.Drawable drawable, app.image.request.RequestData request, java.lang.Throwable throwable) {
        this.drawable = drawable;
        this.request = request;
        this.throwable = throwable;
    }

    @Override
    public final android.graphics.drawable.Drawable getDrawable() {
        return drawable;
    }

    @Override
    public final app.image.request.RequestData getRequest() {
        return request;
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        boolean drawableEquals;
        boolean requestEquals;
        boolean throwableEquals;
        if (this == obj) return true;
        if (!(obj instanceof ErrorResult)) return false;
        ErrorResult other = (ErrorResult) obj;
        // All three comparisons run before any result is checked, so the outcome is the same as a
        // field-by-field test that stops early.
        drawableEquals = KotlinRuntime.areEqual(this.drawable, other.drawable);
        requestEquals = KotlinRuntime.areEqual(this.request, other.request);
        throwableEquals = KotlinRuntime.areEqual(this.throwable, other.throwable);
        if (!drawableEquals) return false;
        if (!requestEquals) return false;
        return throwableEquals;
    }

    @Override
    public final int hashCode() {
        // A null drawable counts as 0, but request and throwable are dereferenced, so both must be
        // non-null to hash. Example: null drawable, request hash 2 and throwable hash 3 give (2 +
        // 0 * 31) * 31 + 3 = 65.
        int result = (this.drawable != null) ? this.drawable.hashCode() : 0;
        return this.throwable.hashCode() + ((this.request.hashCode() + (result * 31)) * 31);
    }
}
