package com.galtedor.hyperfacelib;

/**
 * Mask describes changes effects should be applied to.
 * Various types of mask are supported, e.g.:
 *      Image mask {@link ImageMask}
 *      Segmentation mask {@link SegmentationMask}
 */
public class Mask extends WeakNativeHandle {

    public Mask(long nativeHandle) {
        super(nativeHandle);
    }

    /**
     * Type of the mask.
     *
     * @return type of mask
     */
    public String getType() {
        return nativeGetType(getHandle());
    }

    /**
     * Declared on Mask, but read by ImageMask.getSource() to find the sticker behind an image
     * mask.
     */
    public static native long nativeGetSource(long handle);

    public static native String nativeGetType(long handle);
}
