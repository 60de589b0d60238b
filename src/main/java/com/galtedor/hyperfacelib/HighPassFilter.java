/*
 * A Filter subtype whose strength setter forwards the value to native code with the handle from
 * its Filter base.
 */
package com.galtedor.hyperfacelib;

public class HighPassFilter extends Filter {
    public static final String NAME = "highpass";

    public HighPassFilter(long handle) {
        super(handle);
    }

    public void setFilterStrength(float strength) {
        nativeSetFilterStrength(getHandle(), strength);
    }

    public static native void nativeSetFilterStrength(long handle, float strength);
}
