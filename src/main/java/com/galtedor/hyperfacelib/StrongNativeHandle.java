package com.galtedor.hyperfacelib;

/**
 * A native object that this wrapper owns; subclasses delete it natively in dispose, then call super.
 */
public class StrongNativeHandle {
    public long handle;

    public StrongNativeHandle(long handle) {
        this.handle = handle;
    }

    public long getHandle() {
        return handle;
    }

    public void dispose() {
        handle = 0;
    }
}
