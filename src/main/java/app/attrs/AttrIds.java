/*
 * Holds two static int arrays of attribute ids, one with two entries and one with seven.
 */
package app.attrs;

// Styleable attribute id arrays.
public abstract class AttrIds {
	public static final int[] cameraStyleable = {
		2130903658,
		2130904071,
	};
	public static final int[] tabStyleable = {
		16842931,
		2130903671,
		2130903672,
		2130903673,
		2130903722,
		2130903735,
		2130903736,
	};
}
