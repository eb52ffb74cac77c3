// Stands for androidx.fragment.app.Fragment (another name for y0.z_2).
package fragment;

public class Fragment extends y0.z_2 {
    public Fragment() {
        super();
    }
}
