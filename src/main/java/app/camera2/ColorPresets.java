/*
 * Defines four fixed color presets, each built from a saturation value and per-channel scale
 * factors.
 */
package app.camera2;

import android.graphics.ColorMatrix;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ColorPresets {
	/**
	 * The first entry passes 1 for every factor, which leaves colors unchanged.
	 */
	public static final List PRESETS = CollectionsKt.listOf(new ColorPreset[]{new ColorPreset("off", "\u539f\u56fe", createColorMatrix(1.0f, 1.0f, 1.0f, 1.0f)), new ColorPreset("B", "B \u964d\u7ea2", createColorMatrix(0.88f, 0.93f, 1.01f, 1.03f)), new ColorPreset("C", "C \u53bb\u7ea2", createColorMatrix(0.85f, 0.9f, 1.02f, 1.04f)), new ColorPreset("D", "D \u504f\u51b7", createColorMatrix(0.8f, 0.9f, 0.98f, 1.08f))});

	/**
	 * f sets the saturation, and then f2, f3 and f4 scale red, green and blue after that step;
	 * alpha is kept. For example, preset D sets saturation to 0.8 and then multiplies red by 0.9
	 * and blue by 1.08.
	 */
	public static ColorMatrix createColorMatrix(float f, float f2, float f3, float f4) {
		ColorMatrix colorMatrix = new ColorMatrix();
		ColorMatrix colorMatrix2 = new ColorMatrix();
		colorMatrix2.setSaturation(f);
		colorMatrix.set(colorMatrix2);
		colorMatrix.postConcat(new ColorMatrix(new float[]{f2, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, f3, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, f4, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
		return colorMatrix;
	}
}
