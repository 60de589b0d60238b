/*
 * Filter wrapping the native skin smoothing filter that HyperfaceSceneRenderer obtains from its
 * own native handle. Each setter forwards its value under getHandle(), and Java stores nothing.
 */
package com.galtedor.hyperfacelib;

public class LightSkinSmoothingFilter extends Filter {
    public static final String NAME = "lightskinsmoothing";

    public LightSkinSmoothingFilter(long nativeHandle) {
        super(nativeHandle);
    }

    public void setAmount(float amount) {
        nativeSetAmount(getHandle(), amount);
    }

    /**
     * blur is an int, while the other settings of this filter are floats.
     */
    public void setBlur(int blur) {
        nativeSetBlur(getHandle(), blur);
    }

    /**
     * The X and Y control point coordinates are set by separate calls, each updating one native
     * value.
     */
    public void setControlPointX(float controlPointX) {
        nativeSetControlPointX(getHandle(), controlPointX);
    }

    public void setControlPointY(float controlPointY) {
        nativeSetControlPointY(getHandle(), controlPointY);
    }

    public void setPixelStep(float pixelStep) {
        nativeSetPixelStep(getHandle(), pixelStep);
    }

    public static native void nativeSetAmount(long handle, float amount);

    public static native void nativeSetBlur(long handle, int blur);

    public static native void nativeSetControlPointX(long handle, float controlPointX);

    public static native void nativeSetControlPointY(long handle, float controlPointY);

    public static native void nativeSetPixelStep(long handle, float pixelStep);
}
