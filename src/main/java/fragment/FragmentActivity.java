// Stands for androidx.fragment.app.FragmentActivity (another name for y0.c0_2).
package fragment;

public class FragmentActivity extends y0.FragmentActivity {
    public FragmentActivity() {
        super();
    }
}
