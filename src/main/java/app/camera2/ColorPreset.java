/*
 * Value object that pairs a preset key and display label with a ColorMatrix. Equality, hashing and
 * the text form cover all three fields.
 */
package app.camera2;

import android.graphics.ColorMatrix;

import kotlin.jvm.internal.Intrinsics;

import support.ViewFactory;

public final class ColorPreset {
	public final String key;
	public final String label;
	public final ColorMatrix matrix;

	public ColorPreset(String key, String label, ColorMatrix matrix) {
		this.key = key;
		this.label = label;
		this.matrix = matrix;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ColorPreset)) return false;
		ColorPreset preset = (ColorPreset) o;
		// Key and label use null-aware comparison through Intrinsics.areEqual.
		if (!Intrinsics.areEqual(this.key, preset.key)) return false;
		if (!Intrinsics.areEqual(this.label, preset.label)) return false;
		return Intrinsics.areEqual(this.matrix, preset.matrix);
	}

	@Override
	public int hashCode() {
		// Folds key, label and matrix in that order with factor 31 through
		// ViewFactory.addHashCode. key.hashCode and matrix.hashCode are called directly, so both
		// must be non-null here.
		return this.matrix.hashCode() + ViewFactory.addHashCode(this.label, this.key.hashCode() * 31, 31);
	}

	@Override
	public String toString() {
		return "Preset(key=" + key + ", label=" + label + ", matrix=" + matrix + ")";
	}
}
