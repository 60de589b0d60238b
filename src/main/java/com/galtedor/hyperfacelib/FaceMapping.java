/*
 * Face mapping handle. Its setters send a deform vector, highlighted-point flags, a rendering mode
 * string and two display toggles to native code.
 */
package com.galtedor.hyperfacelib;

public class FaceMapping extends WeakNativeHandle {

    public FaceMapping(long instance) {
        super(instance);
    }

    /**
     * The array is passed to native code with no length check in Java.
     */
    public void setDeformVector(float[] deformVector) {
        nativeSetDeformVector(getHandle(), deformVector);
    }

    /**
     * Boolean flags passed as one array, with no length check here.
     */
    public void setHighlightedPoints(boolean[] values) {
        nativeSetHighlightedPoints(getHandle(), values);
    }

    /**
     * The mode string is sent unchecked.
     */
    public void setRenderingMode(String mode) {
        nativeSetRenderingMode(getHandle(), mode);
    }

    /**
     * Toggle forwarded directly.
     */
    public void setShowLandmarks(boolean value) {
        nativeSetShowLandmarks(getHandle(), value);
    }

    /**
     * Toggle forwarded directly.
     */
    public void setShowWireFrame(boolean value) {
        nativeSetShowWireFrame(getHandle(), value);
    }

    public native static void nativeSetDeformVector(long instance, float[] deformVector);

    public native static void nativeSetHighlightedPoints(long instance, boolean[] values);

    public native static void nativeSetRenderingMode(long instance, String mode);

    public native static void nativeSetShowLandmarks(long instance, boolean value);

    public native static void nativeSetShowWireFrame(long instance, boolean value);
}
