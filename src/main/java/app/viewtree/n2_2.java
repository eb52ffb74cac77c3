// Stands for androidx.core.view.WindowInsetsControllerCompat.Impl30 (platform controller + keyboard controller; h = window).
package app.viewtree;

import android.view.Window;
import android.view.WindowInsetsController;

public final class n2_2 extends InsetsControllerBase {
    public Window h;

    public n2_2(WindowInsetsController controller, c.m_2 keyboard) {
        super(windowOf(keyboard), keyboard);
    }

    private static Window windowOf(c.m_2 keyboard) {
        android.content.Context c = keyboard.view.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof android.app.Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return ((android.app.Activity) c).getWindow();
    }
}
