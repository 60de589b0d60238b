package com.galtedor.hyperfacelib;

/**
 * A native object that this wrapper does not own: clearHandle only forgets the handle.
 */
public class WeakNativeHandle {
    public long handle;

    public WeakNativeHandle(long handle) {
        this.handle = handle;
    }

    public long getHandle() {
        return handle;
    }

    public void clearHandle() {
        handle = 0;
    }
}
