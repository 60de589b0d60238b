/*
 * Holds a native handle it does not own; clearHandle only zeroes it.
 */
package com.galtedor.hyperfacelib;

public class Sticker extends WeakNativeHandle {

    public Sticker(long handle) {
        super(handle);
    }
}
