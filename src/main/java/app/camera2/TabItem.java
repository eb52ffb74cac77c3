/*
 * Value object for a tab entry: name, icon resource, start and end colors, and a VIP flag.
 * Equality, hashing and the text form cover all five fields.
 */
package app.camera2;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashUtils;

public final class TabItem {
	public final int endColor;
	public final int iconRes;
	public final boolean isVip;
	public final String name;
	public final int startColor;

	public TabItem(String name, int iconRes, int startColor, int endColor, boolean isVip) {
		this.name = name;
		this.iconRes = iconRes;
		this.startColor = startColor;
		this.endColor = endColor;
		this.isVip = isVip;
	}

	// Tabs are free unless said otherwise.
	public TabItem(String name, int iconRes, int startColor, int endColor) {
		this(name, iconRes, startColor, endColor, false);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof TabItem)) return false;
		TabItem tabItem = (TabItem) o;
		// name uses null-aware comparison, and the remaining fields use plain ==.
		if (!Intrinsics.areEqual(this.name, tabItem.name)) return false;
		if (this.iconRes != tabItem.iconRes) return false;
		if (this.startColor != tabItem.startColor) return false;
		if (this.endColor != tabItem.endColor) return false;
		return this.isVip == tabItem.isVip;
	}

	@Override
	public int hashCode() {
		// Folds name, iconRes, startColor, endColor and isVip with factor 31 through
		// HashUtils.addHashCode, matching the fields that equals compares. name.hashCode is called
		// directly, so name must be non-null.
		return Boolean.hashCode(this.isVip) + HashUtils.addHashCode(this.endColor, HashUtils.addHashCode(this.startColor, HashUtils.addHashCode(this.iconRes, this.name.hashCode() * 31, 31), 31), 31);
	}

	@Override
	public String toString() {
		return "TabItem(name=" + name + ", iconRes=" + iconRes + ", startColor=" + startColor + ", endColor=" + endColor + ", isVip=" + isVip + ")";
	}
}
