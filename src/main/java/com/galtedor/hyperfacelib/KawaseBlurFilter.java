/*
 * Filter with two native settings, an integer stage count and a float texel step size, each
 * forwarded unchanged under getHandle() with no validation in Java. NAME is a fixed identifier
 * string.
 */
package com.galtedor.hyperfacelib;

public class KawaseBlurFilter extends Filter {
    public static final String NAME = "kawaseblur";

    public KawaseBlurFilter(long nativeHandle) {
        super(nativeHandle);
    }

    public void setStageCount(int stageCount) {
        nativeSetStageCount(getHandle(), stageCount);
    }

    public void setTexelStepSize(float texelStepSize) {
        nativeSetTexelStepSize(getHandle(), texelStepSize);
    }

    public static native void nativeSetStageCount(long handle, int stageCount);

    public static native void nativeSetTexelStepSize(long handle, float texelStepSize);
}
