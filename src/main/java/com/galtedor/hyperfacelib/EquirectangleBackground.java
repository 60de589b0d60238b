/*
 * Background shown from an equirectangular source. Field of view, static-source flag, roll offset
 * and texture name each have a getter and a setter that read or write native state through the
 * handle.
 */
package com.galtedor.hyperfacelib;

public class EquirectangleBackground extends Background {

    public EquirectangleBackground(long instance) {
        super(instance);
    }

    /**
     * The value is read from native code on every call. Nothing is cached in Java.
     */
    public float getFieldOfView() {
        return nativeGetFieldOfView(getHandle());
    }

    /**
     * Read from native code on each call.
     */
    public boolean getIsStaticSource() {
        return nativeGetIsStaticSource(getHandle());
    }

    /**
     * Read from native code on each call.
     */
    public float getRollOffset() {
        return nativeGetRollOffset(getHandle());
    }

    /**
     * Returns the name native code currently holds.
     */
    public String getTextureName() {
        return nativeGetTextureName(getHandle());
    }

    /**
     * Forwarded without a range check, so what the value means is up to native code.
     */
    public void setFieldOfView(float value) {
        nativeSetFieldOfView(getHandle(), value);
    }

    /**
     * Flag stored on the native side only.
     */
    public void setIsStaticSource(boolean value) {
        nativeSetIsStaticSource(getHandle(), value);
    }

    /**
     * Forwarded without a range check.
     */
    public void setRollOffset(float value) {
        nativeSetRollOffset(getHandle(), value);
    }

    /**
     * Sends a texture name only. No texture is loaded here.
     */
    public void setTextureName(String value) {
        nativeSetTextureName(getHandle(), value);
    }

    public native static float nativeGetFieldOfView(long instance);

    public native static boolean nativeGetIsStaticSource(long instance);

    public native static float nativeGetRollOffset(long instance);

    public native static String nativeGetTextureName(long instance);

    public native static void nativeSetFieldOfView(long instance, float value);

    public native static void nativeSetIsStaticSource(long instance, boolean value);

    public native static void nativeSetRollOffset(long instance, float value);

    public native static void nativeSetTextureName(long instance, String value);
}
