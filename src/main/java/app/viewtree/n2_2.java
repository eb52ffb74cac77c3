// Stands for androidx.core.view.WindowInsetsControllerCompat.Impl30 (platform controller + keyboard controller; h = window).
package app.viewtree;

import android.view.Window;
import android.view.WindowInsetsController;

import androidx.core.view.WindowInsetsControllerCompat;

public final class n2_2 extends InsetsControllerBase {
    public Window h;

    public n2_2(WindowInsetsController controller, c.m_2 keyboard) {
        super(WindowInsetsControllerCompat.toWindowInsetsControllerCompat(controller));
    }
}
