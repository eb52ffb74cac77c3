// Stands for androidx.fragment.app.FragmentManager (another name for y0.q0_2).
package fragments;

public class NavigationController extends fragment.FragmentManager {
    public NavigationController(androidx.fragment.app.FragmentManager real) {
        super(real);
    }
}
