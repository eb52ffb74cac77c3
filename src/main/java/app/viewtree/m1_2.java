// Stands for androidx.core.view.WindowCompat.Api16Impl (a = setDecorFitsSystemWindows).
package app.viewtree;

import android.view.Window;

import androidx.core.view.WindowCompat;

public final class m1_2 {
    private m1_2() {
    }

    public static void a(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
