/*
 * Value object that describes a capture device by a label, a fixed type of "external" and a
 * resolution string. Equality, hashing and the text form cover all three fields.
 */
package app.camera2;

import kotlin.jvm.internal.Intrinsics;

import support.ViewFactory;

public final class CaptureDeviceInfo {
	public final String deviceLabel;
	/**
	 * This is the same constant on every instance, so it never decides equality between two
	 * objects.
	 */
	public final String deviceType = "external";
	public final String deviceResolution;

	public CaptureDeviceInfo(String deviceLabel, String deviceResolution) {
		// deviceLabel may be null and is not checked; hashCode treats a null label as 0.
		Intrinsics.checkNotNullParameter(deviceResolution, "deviceResolution");
		this.deviceLabel = deviceLabel;
		this.deviceResolution = deviceResolution;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof CaptureDeviceInfo)) return false;
		CaptureDeviceInfo captureDeviceInfo = (CaptureDeviceInfo) o;
		// Intrinsics.areEqual is null-aware, so two null labels count as equal.
		if (!Intrinsics.areEqual(deviceLabel, captureDeviceInfo.deviceLabel)) return false;
		if (!Intrinsics.areEqual(deviceType, captureDeviceInfo.deviceType)) return false;
		return Intrinsics.areEqual(deviceResolution, captureDeviceInfo.deviceResolution);
	}

	@Override
	public int hashCode() {
		// Folds label, type and resolution in that order with factor 31 through
		// ViewFactory.addHashCode. deviceResolution is checked non-null in the constructor, so its
		// hashCode call is always reached on a non-null value.
		return this.deviceResolution.hashCode() + ViewFactory.addHashCode(this.deviceType, (this.deviceLabel == null ? 0 : this.deviceLabel.hashCode()) * 31, 31);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("CaptureDeviceInfo(deviceLabel=");
		sb.append(deviceLabel);
		sb.append(", deviceType=");
		sb.append(deviceType);
		sb.append(", deviceResolution=");
		return ViewFactory.appendAndToString(sb, deviceResolution, ")");
	}
}
