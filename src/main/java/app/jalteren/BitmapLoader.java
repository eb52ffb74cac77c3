/*
 * Reads the image behind a content Uri through the fragment's content resolver and decodes it into
 * a Bitmap. The result is null when the resolver gives no stream or BitmapFactory cannot decode
 * the bytes. b builds a fresh BitmapLoader bound to a new Continuation, and invoke runs l on that
 * fresh copy with Unit, so each invocation works on its own instance.
 */
package app.jalteren;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BitmapLoader extends y4.i_2 {
    public final AnalysisFragment fragment;
    public final Uri uri;

    public BitmapLoader(AnalysisFragment fragment, Uri uri, Continuation continuation) {
        super(continuation);
        this.fragment = fragment;
        this.uri = uri;
    }

    @Override
    public final Continuation b(Object value, Continuation continuation) {
        return new BitmapLoader(fragment, uri, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BitmapLoader) b((CoroutineScope) scope, (Continuation) continuation)).l(Unit.INSTANCE);
    }

    @Override
    public final Object l(Object result) {
        try {
            h4.a_2.b0(result);
            InputStream stream = fragment.L().getContentResolver().openInputStream(uri);
            Bitmap bitmap = null;
            // openInputStream can return null; then no decode runs and the result stays null.
            if (stream != null) {
                // If decoding throws, the stream and the throwable go to n4.a_2.k before the
                // throwable propagates; on success n4.a_2.k receives the stream and null.
                try {
                    bitmap = BitmapFactory.decodeStream(stream);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        n4.a_2.k(stream, e);
                    }
                }
                n4.a_2.k(stream, null);
            }
            return bitmap;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 以非受检方式重新抛出 openInputStream 的受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
