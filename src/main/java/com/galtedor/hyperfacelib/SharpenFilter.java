/*
 * Forwards a sharpness value to native code, passing the handle that getHandle returns from
 * Filter.
 */
package com.galtedor.hyperfacelib;

public class SharpenFilter extends Filter {
    public static final String NAME = "sharpen";

    public SharpenFilter(long handle) {
        super(handle);
    }

    public void setSharpness(float sharpness) {
        nativeSetSharpness(getHandle(), sharpness);
    }

    public static native void nativeSetSharpness(long nativeFilterHandle, float sharpness);
}
