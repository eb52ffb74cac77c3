// Stands for androidx.fragment.app.FragmentManager (another name for y0.q0_2).
package y0;

public class FragmentManager extends q0_2 {
    public FragmentManager(androidx.fragment.app.FragmentManager real) {
        super(real);
    }
}
