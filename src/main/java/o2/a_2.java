// coil.Coil (shrunk name): a(context) = Coil.imageLoader(context).
package o2;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    public static r_2 a(Context context) {
        return new r_2(coil.Coil.imageLoader(context));
    }
}
