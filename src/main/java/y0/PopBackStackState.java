// Stands for androidx.fragment.app.FragmentManager.PopBackStackState (pop by name/id with flags).
package y0;

public final class PopBackStackState {
    public final String name;
    public final int id;
    public final int flags;

    public PopBackStackState(q0_2 manager, String name, int id, int flags) {
        this.name = name;
        this.id = id;
        this.flags = flags;
    }
}
