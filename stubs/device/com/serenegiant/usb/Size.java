/*
 * Stand-in for the UVC camera library (com.serenegiant.usb, a USB camera device library that cannot
 * be had here), used so the app's camera code runs without hardware. Only what the app calls is
 * here.
 */
package com.serenegiant.usb;

/**
 * One preview size the camera offers. Callers read the three fields ({@code app.camera2.SizeFormatter}
 * prints them as "WxH@type=T"; {@code UvcCameraController} filters on width/height).
 */
public final class Size {
	/** UVC VideoStreaming format descriptor subtype: 4 = uncompressed (YUYV), 6 = MJPEG. */
	public final int type;
	public final int width;
	public final int height;

	Size(int type, int width, int height) {
		this.type = type;
		this.width = width;
		this.height = height;
	}
}
