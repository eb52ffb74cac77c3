// Stands for androidx.fragment.app.FragmentActivity (another name for y0.c0_2).
package y0;

public class FragmentActivity extends c0_2 {
    public FragmentActivity() {
        super();
    }
}
