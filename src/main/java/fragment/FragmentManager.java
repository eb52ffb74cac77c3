// Stands for androidx.fragment.app.FragmentManager (another name for y0.q0_2).
package fragment;

public class FragmentManager extends y0.FragmentManager {
    public FragmentManager(androidx.fragment.app.FragmentManager real) {
        super(real);
    }
}
