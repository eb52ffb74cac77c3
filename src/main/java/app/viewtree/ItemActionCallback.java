package app.viewtree;

import android.view.View;

/**
 * End step of a view animation. Kind 1 (end of the capture flash fading in): fades the overlay back
 * out, then kind 0 hides it.
 */
public final class ItemActionCallback implements Runnable {
    public final View view;
    public final int kind;

    public ItemActionCallback(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            view.animate().alpha(0f).setDuration(180L).withEndAction(new ItemActionCallback(view, 0));
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
