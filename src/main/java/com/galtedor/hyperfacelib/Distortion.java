/*
 * Base handle for a native distortion. getType returns the type string FaceDistorter uses to
 * choose a subclass, and setPivotInfo sends a pivot name and a factor name together.
 */
package com.galtedor.hyperfacelib;

public class Distortion extends WeakNativeHandle {

    public Distortion(long instance) {
        super(instance);
    }

    public String getType() {
        return nativeGetType(getHandle());
    }

    /**
     * Both names go in one native call, so they are set as a pair.
     */
    public void setPivotInfo(String pivotName, String factorName) {
        nativeSetPivotInfo(getHandle(), pivotName, factorName);
    }

    public native static String nativeGetType(long instance);

    public native static void nativeSetPivotInfo(long instance, String pivotName, String factorName);
}
