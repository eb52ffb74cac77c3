// Stands for androidx.core.view.WindowInsetsControllerCompat (R8-renamed members); wraps the real controller.
//   G = hide(systemBars), X = setSystemBarsBehavior(BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE), Z = show(types)
package app.viewtree;

import android.view.Window;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public abstract class InsetsControllerBase {
    public final WindowInsetsControllerCompat real;

    protected InsetsControllerBase(Window window, c.m_2 keyboard) {
        this.real = new WindowInsetsControllerCompat(window, keyboard.view);
    }

    protected InsetsControllerBase(WindowInsetsControllerCompat real) {
        this.real = real;
    }

    public final void G() {
        real.hide(WindowInsetsCompat.Type.systemBars());
    }

    public final void X() {
        real.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public final void Z(int types) {
        real.show(types);
    }
}
