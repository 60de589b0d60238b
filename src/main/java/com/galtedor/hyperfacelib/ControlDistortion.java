/*
 * A distortion with movable control values. Displacement and offset are sent as x/y pairs, radius
 * and strength as single floats. Every setter forwards straight to native code through the handle.
 */
package com.galtedor.hyperfacelib;

public class ControlDistortion extends Distortion {

    public ControlDistortion(long instance) {
        super(instance);
    }

    /**
     * x and y go as one call, so both parts change together.
     */
    public void setDisplacement(float x, float y) {
        nativeSetDisplacement(getHandle(), x, y);
    }

    /**
     * Same two-part form as displacement, but for the offset value.
     */
    public void setOffset(float x, float y) {
        nativeSetOffset(getHandle(), x, y);
    }

    /**
     * Forwarded without a range check.
     */
    public void setRadius(float value) {
        nativeSetRadius(getHandle(), value);
    }

    /**
     * Forwarded without a range check.
     */
    public void setStrength(float value) {
        nativeSetStrength(getHandle(), value);
    }

    public native static void nativeSetDisplacement(long instance, float x, float y);

    public native static void nativeSetOffset(long instance, float x, float y);

    public native static void nativeSetRadius(long instance, float value);

    public native static void nativeSetStrength(long instance, float value);
}
