// Stands for androidx.core.view.WindowInsetsControllerCompat.Impl20 (window + keyboard controller).
package app.viewtree;

import android.view.Window;

public final class l2_2 extends InsetsControllerBase {
    public l2_2(Window window, c.m_2 keyboard) {
        super(window, keyboard);
    }
}
