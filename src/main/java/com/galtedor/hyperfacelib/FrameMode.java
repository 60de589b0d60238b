/*
 * Frame mode handle. It sets a cover image, an on/off flag and a frame size, and it builds a
 * ChainedFilter for the background filter the first time one is asked for.
 */
package com.galtedor.hyperfacelib;

public class FrameMode extends WeakNativeHandle {

    public FrameMode(long instance) {
        super(instance);
    }

    /**
     * The wrapper is made once and reused. Later calls do not ask native code again unless
     * backgroundFilter is set back to null.
     */
    public ChainedFilter getBackgroundFilter() {
        if (backgroundFilter == null) {
            backgroundFilter = new ChainedFilter(nativeGetBackgroundFilter(getHandle()));
        }
        return backgroundFilter;
    }

    /**
     * Sends the path string to native code. No file is read here.
     */
    public void setCoverImage(String path) {
        nativeSetCoverImage(getHandle(), path);
    }

    public void setFrameMode(boolean value) {
        nativeSetFrameMode(getHandle(), value);
    }

    /**
     * Forwarded without a range check.
     */
    public void setFrameSize(float value) {
        nativeSetFrameSize(getHandle(), value);
    }

    public native static long nativeGetBackgroundFilter(long instance);

    public native static void nativeSetCoverImage(long instance, String path);

    public native static void nativeSetFrameMode(long instance, boolean value);

    public native static void nativeSetFrameSize(long instance, float value);

    /**
     * Cache for getBackgroundFilter. It is public, and clearing it forces a new wrapper.
     */
    public ChainedFilter backgroundFilter;
}
