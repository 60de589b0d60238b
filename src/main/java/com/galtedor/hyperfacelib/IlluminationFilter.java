/*
 * Filter whose setBrightness and setContrast pass their float unchanged to native setters under
 * getHandle(); no range check happens in Java. NAME is a fixed identifier string not read within
 * this class.
 */
package com.galtedor.hyperfacelib;

public class IlluminationFilter extends Filter {
    public static final String NAME = "illumination";

    public IlluminationFilter(long nativeHandle) {
        super(nativeHandle);
    }

    public void setBrightness(float brightness) {
        nativeSetBrightness(getHandle(), brightness);
    }

    public void setContrast(float contrast) {
        nativeSetContrast(getHandle(), contrast);
    }

    public static native void nativeSetBrightness(long handle, float brightness);

    public static native void nativeSetContrast(long handle, float contrast);
}
