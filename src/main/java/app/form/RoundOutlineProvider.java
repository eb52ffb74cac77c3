/*
 * Supplies view outlines. Kinds 0 and 1 give a rounded rectangle covering the whole view, with the
 * radius from the owning detail or edit fragment's dp(8). Any other kind copies the outline of a
 * Chip's drawable. target must be the type its kind casts to, or getOutline throws
 * ClassCastException.
 */
package app.form;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

import com.google.android.material.chip.ChipDrawable;
import kotlin.jvm.internal.Intrinsics;

public final class RoundOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final Object target;

    public RoundOutlineProvider(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(outline, "outline");
                int i = ServiceDetailFragment.DEFAULT_INDEX;
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ((ServiceDetailFragment) this.target).dp(8));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(outline, "outline");
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ((ServiceEditFragment) this.target).dp(8));
                return;
            default:
                // The chip kind uses the chip drawable's own outline. With no drawable, the
                // outline alpha is set to 0, so the outline is fully transparent.
                ChipDrawable chipBackground = (ChipDrawable) ((Chip) this.target).getChipDrawable();
                if (chipBackground != null) {
                    chipBackground.getOutline(outline);
                    return;
                } else {
                    outline.setAlpha(0.0f);
                    return;
                }
        }
    }
}
