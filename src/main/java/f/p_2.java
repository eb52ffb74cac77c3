// Stands for androidx.appcompat.app.AppCompatActivity (with the FragmentActivity members of y0.c0_2).
package f;

public class p_2 extends fragments.ContextHolder {
    public p_2() {
        super();
    }
}
