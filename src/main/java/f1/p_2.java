// Stands for androidx.recyclerview.widget.SimpleItemAnimator (g = mSupportsChangeAnimations, as a Kotlin property).
// Note: the RecyclerView's real animator is not an f1.p_2, so `(itemAnimator as? f1.p_2)?.g = false` is a no-op.
package f1;

import androidx.recyclerview.widget.SimpleItemAnimator;

public abstract class p_2 extends SimpleItemAnimator {
    /**
     * g is the animator's supportsChangeAnimations flag; false turns off change animations for
     * items updated in place.
     */
    public final boolean getG() {
        return getSupportsChangeAnimations();
    }

    public final void setG(boolean supportsChangeAnimations) {
        setSupportsChangeAnimations(supportsChangeAnimations);
    }
}
