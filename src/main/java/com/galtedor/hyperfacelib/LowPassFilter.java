/*
 * Filter with one setting: setFilterStrength forwards a float to native code under getHandle(),
 * with no range check in Java.
 */
package com.galtedor.hyperfacelib;

public class LowPassFilter extends Filter {
    public static final String NAME = "lowpass";

    public LowPassFilter(long nativeHandle) {
        super(nativeHandle);
    }

    public void setFilterStrength(float strength) {
        nativeSetFilterStrength(getHandle(), strength);
    }

    public static native void nativeSetFilterStrength(long handle, float strength);
}
