/*
 * Distortion whose setters forward the focus transition ratio, the zoom factor and per-axis offset
 * and radius to native code under getHandle(), keeping nothing on the Java side.
 */
package com.galtedor.hyperfacelib;

public class LensDistortion extends Distortion {

    public LensDistortion(long nativeHandle) {
        super(nativeHandle);
    }

    public void setFocusTransitionRatio(float focusTransitionRatio) {
        nativeSetFocusTransitionRatio(getHandle(), focusTransitionRatio);
    }

    /**
     * X and Y go as separate floats in that order; nothing is clamped here, and the same holds for
     * setRadius.
     */
    public void setOffset(float offsetX, float offsetY) {
        nativeSetOffset(getHandle(), offsetX, offsetY);
    }

    public void setRadius(float radiusX, float radiusY) {
        nativeSetRadius(getHandle(), radiusX, radiusY);
    }

    public void setZoomFactor(float zoomFactor) {
        nativeSetZoomFactor(getHandle(), zoomFactor);
    }

    public static native void nativeSetFocusTransitionRatio(long handle, float focusTransitionRatio);

    public static native void nativeSetOffset(long handle, float offsetX, float offsetY);

    public static native void nativeSetRadius(long handle, float radiusX, float radiusY);

    public static native void nativeSetZoomFactor(long handle, float zoomFactor);
}
