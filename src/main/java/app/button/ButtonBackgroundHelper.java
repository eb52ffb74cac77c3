/*
 * Builds and updates a MaterialButton's internal background. That background is a RippleDrawable
 * whose content is an InsetDrawable around a two-layer LayerDrawable (a surface layer at index 0,
 * the tinted and stroked shape at index 1) and whose mask is maskDrawable. The public fields hold
 * the configuration read on each rebuild. updateInternalBackground creates and installs the whole
 * stack. getShapeDrawable and getSurfaceShape read layers back out of rippleDrawable, so they
 * return null until that first build. updateShapeAppearance and updateTint push stored values into
 * the existing layers; updatePadding rebuilds the stack unless backgroundOverwritten is set.
 */
package app.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import cn.norbevia.mxjpad.R;

import com.google.android.material.button.MaterialButton;

import java.util.WeakHashMap;

import app.material.TintHelper;
import app.ripple.RippleColors;
import app.shape.MaterialShapeLayer;
import app.shape.ShapeModel;
import app.shape.ShapeState;
import app.shape.StyledShapeDrawable;
import app.theme.ThemeColors;
import app.viewtree.ViewCompatHelper;
import app.viewtree.ViewCompatRegistry;

public final class ButtonBackgroundHelper {
    public final MaterialButton materialButton;
    public ShapeModel shapeAppearance;
    public int insetBottom;
    public int insetTop;
    public int insetLeft;
    public int insetRight;
    public int cornerRadius;
    public int strokeWidth;
    public ColorStateList backgroundTint;
    public PorterDuff.Mode tintMode;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public boolean useMaterialThemeColors = false;
    public boolean backgroundOverwritten = false;
    public boolean pressed = false;
    public boolean checkable;
    public boolean enabled = true;
    /**
     * Root of the drawable stack; it stays null until updateInternalBackground runs, and every
     * layer lookup checks it first.
     */
    public RippleDrawable rippleDrawable;
    public StyledShapeDrawable maskDrawable;
    /**
     * Alpha applied to the background shape layer after each rebuild.
     */
    public int rippleAlpha;

    public ButtonBackgroundHelper(MaterialButton materialButton, ShapeModel shapeAppearance) {
        this.materialButton = materialButton;
        this.shapeAppearance = shapeAppearance;
    }

    public final MaterialShapeLayer getSurfaceShape() {
        // Returns null when there is no ripple or it has one layer; it returns layer 1 when there
        // are exactly two layers and layer 2 when there are three or more. For the ripple built
        // below from content and mask, layer 1 is the mask.
        if (this.rippleDrawable == null || this.rippleDrawable.getNumberOfLayers() <= 1) {
            return null;
        }

        if (this.rippleDrawable.getNumberOfLayers() > 2) {
            return (MaterialShapeLayer) this.rippleDrawable.getDrawable(2);
        }
        return (MaterialShapeLayer) this.rippleDrawable.getDrawable(1);
    }

    public final StyledShapeDrawable getShapeDrawable(boolean maskOrShapeDrawable) {
        if (this.rippleDrawable == null || this.rippleDrawable.getNumberOfLayers() <= 0) {
            return null;
        }

        InsetDrawable insetLayer = (InsetDrawable) this.rippleDrawable.getDrawable(0);
        LayerDrawable layerDrawable = (LayerDrawable) insetLayer.getDrawable();
        // true selects index 0, the surface layer, and false selects index 1, the tinted
        // background shape, matching the order of the LayerDrawable array in
        // updateInternalBackground.
        int idx = !maskOrShapeDrawable ? 1 : 0;

        return (StyledShapeDrawable) layerDrawable.getDrawable(idx);
    }

    public final void updateShapeAppearance(ShapeModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        // Each layer is looked up again and updated only if present, so calling this before the
        // first build just stores the model for the next rebuild.
        if (this.getShapeDrawable(false) != null) {
            this.getShapeDrawable(false).setShapeAppearanceModel(shapeAppearance);
        }
        if (this.getShapeDrawable(true) != null) {
            this.getShapeDrawable(true).setShapeAppearanceModel(shapeAppearance);
        }
        if (this.getSurfaceShape() != null) {
            this.getSurfaceShape().setShapeAppearanceModel(shapeAppearance);
        }
    }

    // Stores new top and bottom insets and shifts the vertical padding by the same amount.
    public final void updatePadding(int top, int bottom) {
        WeakHashMap viewTags = ViewCompatRegistry.tags;
        int start = ViewCompatHelper.getPaddingStart(this.materialButton);
        int paddingTop = this.materialButton.getPaddingTop();
        int end = ViewCompatHelper.getPaddingEnd(this.materialButton);
        int paddingBottom = this.materialButton.getPaddingBottom();
        // The old insets are captured before being overwritten because the padding shift is their
        // difference; for example, insetTop going from 6 to 10 with paddingTop 20 gives a new
        // paddingTop of 20 + 10 - 6 = 24.
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        // With backgroundOverwritten set, the installed background is left alone and only the
        // stored insets and the padding change.
        if (!this.backgroundOverwritten) {
            this.updateInternalBackground();
        }
        ViewCompatHelper.setPaddingRelative(this.materialButton, start, paddingTop + top - oldInsetTop, end, paddingBottom + bottom - oldInsetBottom);
    }

    public final void updateInternalBackground() {
        StyledShapeDrawable shapeDrawable = new StyledShapeDrawable(this.shapeAppearance);
        MaterialButton button = this.materialButton;
        shapeDrawable.initializeElevationOverlay(button.getContext());
        TintHelper.applyTintList(shapeDrawable, this.backgroundTint);
        if (this.tintMode != null) {
            TintHelper.applyTintMode(shapeDrawable, this.tintMode);
        }

        float width = (float) this.strokeWidth;
        ColorStateList stroke = this.strokeColor;
        // Stroke width is written straight into shapeState, so invalidateSelf is called to redraw
        // it.
        shapeDrawable.shapeState.strokeWidth = width;
        shapeDrawable.invalidateSelf();
        ShapeState state = shapeDrawable.shapeState;
        // The colour is swapped and onStateChange is called only when the ColorStateList reference
        // differs.
        if (state.strokeColor != stroke) {
            state.strokeColor = stroke;
            shapeDrawable.onStateChange(shapeDrawable.getState());
        }

        StyledShapeDrawable surfaceDrawable = new StyledShapeDrawable(this.shapeAppearance);
        // Tint 0 keeps the surface layer's fill transparent; its stroke uses the theme's
        // colorSurface when useMaterialThemeColors is set, and colour 0 otherwise.
        surfaceDrawable.setTint(0);
        width = (float) this.strokeWidth;
        int surfaceColor;
        if (this.useMaterialThemeColors) {
            surfaceColor = ThemeColors.getColor(button, R.attr.colorSurface);
        } else {
            surfaceColor = 0;
        }

        surfaceDrawable.shapeState.strokeWidth = width;
        surfaceDrawable.invalidateSelf();
        ColorStateList surfaceStroke = ColorStateList.valueOf(surfaceColor);
        ShapeState surfaceState = surfaceDrawable.shapeState;
        if (surfaceState.strokeColor != surfaceStroke) {
            surfaceState.strokeColor = surfaceStroke;
            surfaceDrawable.onStateChange(surfaceDrawable.getState());
        }

        this.maskDrawable = new StyledShapeDrawable(this.shapeAppearance);
        TintHelper.applyFlag(this.maskDrawable, -1);
        ColorStateList rippleColors = RippleColors.sanitize(this.rippleColor);
        // The insets take effect only here through the InsetDrawable, which is why inset changes
        // need a rebuild.
        Drawable insetDrawable = new InsetDrawable(new LayerDrawable(new Drawable[]{surfaceDrawable, shapeDrawable}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        StyledShapeDrawable mask = this.maskDrawable;
        this.rippleDrawable = new RippleDrawable(rippleColors, insetDrawable, mask);
        button.setInternalBackground(this.rippleDrawable);
        // This runs after rippleDrawable is assigned because getShapeDrawable reads the new stack;
        // the background shape then gets rippleAlpha and the button's current drawable state.
        StyledShapeDrawable backgroundShape = this.getShapeDrawable(false);
        if (backgroundShape != null) {
            backgroundShape.updateAlpha(this.rippleAlpha);
            backgroundShape.setState(button.getDrawableState());
        }
    }

    /**
     * Re-applies strokeWidth and strokeColor to the existing shape layer, and the surface stroke
     * colour, without building a new stack. It does nothing before the first build, and the
     * surface layer is only touched when the shape layer exists.
     */
    public final void updateTint() {
        int defaultColor = 0;
        StyledShapeDrawable shapeDrawable = this.getShapeDrawable(false);
        StyledShapeDrawable surfaceDrawable = this.getShapeDrawable(true);
        if (shapeDrawable != null) {
            float width = (float) this.strokeWidth;
            ColorStateList stroke = this.strokeColor;
            shapeDrawable.shapeState.strokeWidth = width;
            shapeDrawable.invalidateSelf();
            ShapeState state = shapeDrawable.shapeState;
            if (state.strokeColor != stroke) {
                state.strokeColor = stroke;
                shapeDrawable.onStateChange(shapeDrawable.getState());
            }

            if (surfaceDrawable != null) {
                width = (float) this.strokeWidth;
                int surfaceColor;
                if (this.useMaterialThemeColors) {
                    surfaceColor = ThemeColors.getColor(this.materialButton, R.attr.colorSurface);
                } else {
                    surfaceColor = defaultColor;
                }

                surfaceDrawable.shapeState.strokeWidth = width;
                surfaceDrawable.invalidateSelf();
                ColorStateList surfaceStroke = ColorStateList.valueOf(surfaceColor);
                ShapeState surfaceState = surfaceDrawable.shapeState;
                if (surfaceState.strokeColor != surfaceStroke) {
                    surfaceState.strokeColor = surfaceStroke;
                    surfaceDrawable.onStateChange(surfaceDrawable.getState());
                }
            }
        }

    }
}
