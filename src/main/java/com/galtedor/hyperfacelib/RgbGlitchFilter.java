/*
 * Filter with two native settings, a float maximum displacement distance and an integer step
 * count, forwarded unchanged under getHandle() with no validation in Java.
 */
package com.galtedor.hyperfacelib;

public class RgbGlitchFilter extends Filter {
    public static final String NAME = "rgbglitch";

    public RgbGlitchFilter(long nativeHandle) {
        super(nativeHandle);
    }

    public void setMaxDisplaceDistance(float maxDisplaceDistance) {
        nativeSetMaxDisplaceDistance(getHandle(), maxDisplaceDistance);
    }

    public void setStepCount(int stepCount) {
        nativeSetStepCount(getHandle(), stepCount);
    }

    public static native void nativeSetMaxDisplaceDistance(long handle, float maxDisplaceDistance);

    public static native void nativeSetStepCount(long handle, int stepCount);
}
