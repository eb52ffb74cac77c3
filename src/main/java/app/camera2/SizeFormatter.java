/*
 * Single-argument function that formats a Size as its width, "x", height, then "@type=" and the
 * type; 1280, 720 and type 4 give 1280x720@type=4.
 */
package app.camera2;

import com.serenegiant.usb.Size;

import app.util.Lambda;

import functions.UnaryFunction;

import kotlin.jvm.internal.Intrinsics;

public final class SizeFormatter extends Lambda implements UnaryFunction {
	public static final SizeFormatter INSTANCE = new SizeFormatter(1);

	@Override
	public final Object apply(Object obj) {
		Size size = (Size) obj;
		Intrinsics.checkNotNullParameter(size, "it");
		return size.width + "x" + size.height + "@type=" + size.type;
	}

	public SizeFormatter(int i) {
		super(i);
	}
}
