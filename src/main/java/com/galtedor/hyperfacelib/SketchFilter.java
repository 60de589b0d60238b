/*
 * Sets three values on the native side of a Filter, namely blending factor, threshold and
 * whiteness, each through a static native call that takes the handle from getHandle.
 */
package com.galtedor.hyperfacelib;

public class SketchFilter extends Filter {
    public static final String NAME = "sketch";

    public SketchFilter(long handle) {
        super(handle);
    }

    public void setBlendingFactor(float blendingFactor) {
        nativeSetBlendingFactor(getHandle(), blendingFactor);
    }

    public void setThreshold(float threshold) {
        nativeSetThreshold(getHandle(), threshold);
    }

    public void setWhiteness(float whiteness) {
        nativeSetWhiteness(getHandle(), whiteness);
    }

    /**
     * Implemented in native code; each of these receives the raw handle rather than the Java
     * object.
     */
    public static native void nativeSetBlendingFactor(long nativeFilterHandle, float blendingFactor);

    public static native void nativeSetThreshold(long nativeFilterHandle, float threshold);

    public static native void nativeSetWhiteness(long nativeFilterHandle, float whiteness);
}
