/*
 * Loads the hyperfacelib native library, succeeding at most once per process.
 */
package com.galtedor.hyperfacelib;

import java.util.concurrent.atomic.AtomicBoolean;

public class LibraryLoader {
    public static AtomicBoolean isLibLoaded = new AtomicBoolean(false);
    public static synchronized void loadLibrary() {
        // getAndSet marks the library loaded before the attempt; a caught failure resets the flag
        // so a later call tries again.
        if (!isLibLoaded.getAndSet(true)) {
            try {
                System.loadLibrary("hyperfacelib");
            } catch (UnsatisfiedLinkError | NullPointerException | SecurityException e) {
                e.printStackTrace();
                isLibLoaded.set(false);
            }
        }
    }
}
