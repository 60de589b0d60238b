/*
 * Mask that lazily wraps its native source as a Sticker.
 */
package com.galtedor.hyperfacelib;

public class ImageMask extends Mask {
    public Sticker source;

    public ImageMask(long nativeHandle) {
        super(nativeHandle);
    }

    /**
     * Returns sticker that this image is built with.
     *
     * @return sticker
     */
    public Sticker getSource() {
        // The Sticker is created once and cached; while the handle is 0 or native code reports no
        // source, null is returned and the lookup runs again on the next call.
        if (source == null && getHandle() != 0) {
            long sourceHandle = nativeGetSource(getHandle());
            if (sourceHandle != 0) {
                source = new Sticker(sourceHandle);
            }
        }

        return source;
    }
}
