/*
 * Light bound to a native light through getHandle(). Each setter forwards its arguments unchanged
 * to one native setter, and no value is checked or kept in Java, so the native object holds all of
 * the light's state and none of it can be read back here.
 */
package com.galtedor.hyperfacelib;

public class Light extends WeakNativeHandle {

    public Light(long handle) {
        super(handle);
    }

    /**
     * The three coefficients are passed in constant, linear, quadratic order, matching the native
     * signature.
     */
    public void setAttenuation(float constant, float linear, float quadratic) {
        nativeSetAttenuation(getHandle(), constant, linear, quadratic);
    }

    /**
     * Color goes as three separate ints, while every other numeric setter here takes floats.
     */
    public void setColor(int r, int g, int b) {
        nativeSetColor(getHandle(), r, g, b);
    }

    public void setConeParams(float cutAngle, float exponent) {
        nativeSetConeParams(getHandle(), cutAngle, exponent);
    }

    /**
     * Direction and position are each passed as three separate floats rather than as an array.
     */
    public void setDirection(float x, float y, float z) {
        nativeSetDirection(getHandle(), x, y, z);
    }

    public void setIntensity(float intensity) {
        nativeSetIntensity(getHandle(), intensity);
    }

    /**
     * The type is a free string; which values are accepted is decided only by native code.
     */
    public void setLightType(String type) {
        nativeSetLightType(getHandle(), type);
    }

    public void setPosition(float x, float y, float z) {
        nativeSetPosition(getHandle(), x, y, z);
    }

    /**
     * The ambient, diffuse and specular flags are independent, each set by its own native call.
     */
    public void setUseAmbient(boolean useAmbient) {
        nativeSetUseAmbient(getHandle(), useAmbient);
    }

    public void setUseDiffuse(boolean useDiffuse) {
        nativeSetUseDiffuse(getHandle(), useDiffuse);
    }

    public void setUseSpecular(boolean useSpecular) {
        nativeSetUseSpecular(getHandle(), useSpecular);
    }

    public static native void nativeSetAttenuation(long handle, float constant, float linear, float quadratic);

    public static native void nativeSetColor(long handle, int r, int g, int b);

    public static native void nativeSetConeParams(long handle, float cutAngle, float exponent);

    public static native void nativeSetDirection(long handle, float x, float y, float z);

    public static native void nativeSetIntensity(long handle, float intensity);

    public static native void nativeSetLightType(long handle, String type);

    public static native void nativeSetPosition(long handle, float x, float y, float z);

    public static native void nativeSetUseAmbient(long handle, boolean useAmbient);

    public static native void nativeSetUseDiffuse(long handle, boolean useDiffuse);

    public static native void nativeSetUseSpecular(long handle, boolean useSpecular);
}
