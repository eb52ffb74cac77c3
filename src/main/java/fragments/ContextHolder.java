// Stands for androidx.fragment.app.FragmentActivity as a fragment's host (another name for y0.c0_2).
package fragments;

public class ContextHolder extends fragment.FragmentActivity {
    public ContextHolder() {
        super();
    }
}
