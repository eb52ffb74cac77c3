// Stands for androidx.core.view.WindowCompat.Api30Impl (a = setDecorFitsSystemWindows).
package app.viewtree;

import android.view.Window;

import androidx.core.view.WindowCompat;

public final class n1_2 {
    private n1_2() {
    }

    public static void a(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
