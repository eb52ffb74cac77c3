// Stands for androidx.core.view.SoftwareKeyboardControllerCompat built from a view (MainActivity: m_2(decorView, 14)).
package c;

import android.view.View;

public final class m_2 {
    public final View view;
    public final int kind;

    public m_2(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}
