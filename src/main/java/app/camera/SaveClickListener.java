/*
 * Shows one fixed informational toast on every click; it reads no view state and ignores the
 * clicked view.
 */
package app.camera;

import android.graphics.ColorMatrix;
import android.view.View;

import app.ui.ToastHelper;

public final class SaveClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        ColorMatrix colorMatrix = CameraFragment.enhanceMatrix;
        ToastHelper.showInfo("\u5df2\u4fdd\u5b58\uff0c\u53ef\u5728\u300c\u5f71\u50cf\u7ba1\u7406\u300d\u67e5\u770b");
    }
}
