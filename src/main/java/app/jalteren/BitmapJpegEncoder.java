/*
 * Wraps JPEG encoding of one bitmap in a Function2 block: i builds a fresh copy through b, bound
 * to the passed completion, and calls that copy's l, which compresses the bitmap into memory and
 * returns the bytes.
 */
package app.jalteren;

// Encodes the bitmap as JPEG at quality 80 and returns the bytes.
public final class BitmapJpegEncoder extends y4.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final android.graphics.Bitmap $bitmap;

    public BitmapJpegEncoder(android.graphics.Bitmap bitmap, w4.e_2 continuation) {
        super(continuation);
        this.$bitmap = bitmap;
    }

    @Override
    public final w4.e_2 b(java.lang.Object value, w4.e_2 completion) {
        return new BitmapJpegEncoder(this.$bitmap, completion);
    }

    @Override
    public final java.lang.Object i(java.lang.Object scope, java.lang.Object completion) {
        return ((BitmapJpegEncoder) b(scope, (w4.e_2) completion)).l(s4.k_2.a);
    }

    @Override
    public final java.lang.Object l(java.lang.Object $result) {
        // $result goes to h4.a_2.b0 before any work; the encoded bytes, not that value, are
        // returned.
        h4.a_2.b0($result);
        java.io.ByteArrayOutputStream byteArrayOutputStream = new java.io.ByteArrayOutputStream();
        // The stream needs no closing, since a ByteArrayOutputStream only holds memory.
        this.$bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }
}
