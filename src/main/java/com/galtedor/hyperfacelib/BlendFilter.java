/*
 * Blend filter handle. Static calls list the blend mode and scale type strings native code offers,
 * and instance setters send a chosen mode, scale type or texture name.
 */
package com.galtedor.hyperfacelib;

public class BlendFilter extends Filter {

    public static final String NAME = "blend";

    /**
     * Static, so no filter instance is needed. The array comes straight from native code.
     */
    public static String[] getBlendModes() {
        return nativeGetBlendModes();
    }

    /**
     * Same as getBlendModes, for scale type names.
     */
    public static String[] getScaleTypes() {
        return nativeGetScaleTypes();
    }

    public BlendFilter(long instance) {
        super(instance);
    }

    /**
     * The string is passed to native code unchecked. Java does not compare it against
     * getBlendModes.
     */
    public void setBlendMode(String blendMode) {
        nativeSetBlendMode(getHandle(), blendMode);
    }

    public void setScaleType(String scaleType) {
        nativeSetScaleType(getHandle(), scaleType);
    }

    /**
     * Names a texture for native code. The texture itself is not loaded here.
     */
    public void setTextureName(String textureName) {
        nativeSetTextureName(getHandle(), textureName);
    }

    public native static String[] nativeGetBlendModes();

    public native static String[] nativeGetScaleTypes();

    public native static void nativeSetBlendMode(long instance, String blendMode);

    public native static void nativeSetScaleType(long instance, String scaleType);

    public native static void nativeSetTextureName(long instance, String textureName);
}
