/*
 * Mask whose blurring and dilation texel step sizes are forwarded to native code under
 * getHandle().
 */
package com.galtedor.hyperfacelib;

public class SegmentationMask extends Mask {

    public SegmentationMask(long nativeHandle) {
        super(nativeHandle);
    }

    public void setBlurringTexelStepSize(float texelStepSize) {
        nativeSetBlurringTexelStepSize(getHandle(), texelStepSize);
    }

    public void setDilationTexelStepSize(float texelStepSize) {
        nativeSetDilationTexelStepSize(getHandle(), texelStepSize);
    }

    /**
     * Unlike the other natives shown here, these two are private instance methods rather than
     * public static ones.
     */
    private native void nativeSetBlurringTexelStepSize(long handle, float texelStepSize);

    private native void nativeSetDilationTexelStepSize(long handle, float texelStepSize);
}
