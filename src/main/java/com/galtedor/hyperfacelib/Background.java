/*
 * Java handle for a native background object. getType asks native code for its type string through
 * the stored handle.
 */
package com.galtedor.hyperfacelib;

public class Background extends WeakNativeHandle {

    public Background(long handle) {
        super(handle);
    }

    public String getType() {
        return nativeGetType(getHandle());
    }

    public native static long nativeGetSource(long instance);

    public native static String nativeGetType(long instance);
}
