/*
 * Starts or stops the animated drawable shown in an ImageView according to a shared running flag.
 * Two overridden lifecycle callbacks set the flag and then re-apply it through updateAnimation.
 * setDrawable stops the outgoing animation, swaps the drawable and applies the flag to the new
 * one.
 */
package app.image;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.lifecycle.f_2;
import androidx.lifecycle.x_2;

public abstract class AnimatedDrawableController implements f_2, FormType {
    /**
     * Starts false, so a drawable set before either callback runs stays stopped.
     */
    public boolean running;

    @Override // androidx.lifecycle.f_2
    public final void f(x_2 owner) {
        this.running = false;
        updateAnimation();
    }

    @Override // androidx.lifecycle.f_2
    public final void g(x_2 owner) {
        this.running = true;
        updateAnimation();
    }

    public final void updateAnimation() {
        Animatable animatable;
        // Casts this to ImageViewTarget, so subclasses must be that type. The view is read again
        // on each call, so the flag also reaches a drawable that was set somewhere else.
        Drawable drawable = ((ImageViewTarget) this).view.getDrawable();

        if (drawable instanceof Animatable) {
            animatable = (Animatable) drawable;
        } else {
            animatable = null;
        }

        if (animatable != null) {
            if (this.running) {
                animatable.start();
            } else {
                animatable.stop();
            }
        }
    }

    public final void setDrawable(Drawable drawable) {
        Animatable animatable;
        ImageView view = ((ImageViewTarget) this).view;
        Drawable drawable2 = view.getDrawable();

        if (drawable2 instanceof Animatable) {
            animatable = (Animatable) drawable2;
        } else {
            animatable = null;
        }

        if (animatable != null) {
            // The old drawable is stopped before it is replaced, so it does not keep animating
            // after it leaves the view.
            animatable.stop();
        }

        view.setImageDrawable(drawable);
        updateAnimation();
    }
}
