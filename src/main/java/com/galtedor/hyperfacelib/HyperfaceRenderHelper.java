/*
 * Creates a native render target of a given size and reads its pixels back as YUV into a direct
 * ByteBuffer that is reused across calls. The constructor, dispose, resize and conversion each
 * check HyperfaceContext.isValidGLContext first, so attachCurrentGLContext must already have run
 * on the calling thread. calcedBufferSize caches the size reported by native code until a resize
 * clears it, and getOutputBuffer hands back the buffer allocated by convertRGBToYUV.
 */
package com.galtedor.hyperfacelib;

import java.nio.ByteBuffer;

public class HyperfaceRenderHelper {
    public ByteBuffer outputBuffer;
    public int calcedBufferSize;
    public long handle;
    public HyperfaceContext context;

    public HyperfaceRenderHelper(HyperfaceContext context, int width, int height) {
        // isValidGLContext throws if no context was attached; a false result means this thread's
        // context is not the attached one.
        if (!context.isValidGLContext()) {
            throw new IllegalThreadStateException("HyperfaceRenderHelper create has to be called on the same thread as HyperfaceContext.attachCurrentGLThread()");
        }

        this.calcedBufferSize = 0;
        this.handle = nativeCreate(width, height);
        this.context = context;
    }

    public void dispose() {
        if (!this.context.isValidGLContext()) {
            throw new IllegalThreadStateException("HyperfaceRenderHelper.dispose() has to be called on the same thread as HyperfaceContext.attachCurrentGLThread()");
        }

        nativeDelete(this.handle);
        // Zero marks the helper as disposed; setWidthHeight throws and convertRGBToYUV returns
        // false when they see it.
        this.handle = 0;
    }

    public void setWidthHeight(int width, int height) {
        if (this.handle == 0) {
            throw new IllegalStateException("HyperfaceRenderHelper setWidthHeight lost its handle");
        }

        if (!this.context.isValidGLContext()) {
            throw new IllegalThreadStateException("HyperfaceRenderHelper setWidthHeight has to be called on the same thread as HyperfaceContext.attachCurrentGLThread()");
        }
        if (!nativeSetWidthHeight(this.handle, width, height)) {
            throw new IllegalStateException("HyperfaceRenderHelper setWidthHeight might not allocate framebuffer");
        }

        // Clearing the cache makes the next calcBufferSize ask native code for the size at the new
        // dimensions.
        this.calcedBufferSize = 0;
    }

    public int calcBufferSize() {
        // Zero or less means not computed yet, so a native result of zero or less is queried again
        // on every call.
        if (this.calcedBufferSize <= 0) {
            this.calcedBufferSize = nativeCalcBufferSize(this.handle);
        }
        return this.calcedBufferSize;
    }

    public boolean convertRGBToYUV(int yuvFormat) {
        if (this.handle == 0) {
            return false;
        }
        if (!this.context.isValidGLContext()) {
            throw new IllegalThreadStateException("HyperfaceRenderHelper.convertRGBToYUV() has to be called on the same thread as HyperfaceContext.attachCurrentGLThread()");
        }

        // Allocate if needed
        if (this.outputBuffer == null || this.outputBuffer.capacity() < calcBufferSize()) {
            // Reached when there is no buffer yet or the needed size grew; the buffer never
            // shrinks, so its capacity can exceed the bytes written for a smaller size.
            this.outputBuffer = ByteBuffer.allocateDirect(calcBufferSize());
        }

        // The native result is returned as is, and the buffer stays allocated even when it is
        // false.
        return nativeConvertRGBToYUV(this.handle, this.outputBuffer, yuvFormat);
    }

    public ByteBuffer getOutputBuffer() {
        // Throws when convertRGBToYUV has not yet allocated a buffer.
        if (this.outputBuffer == null || this.outputBuffer.capacity() <= 0) {
            throw new IllegalThreadStateException("HyperfaceRenderHelper.getOutputBuffer() couldn't get result");
        }

        return this.outputBuffer;
    }

    public static native long nativeCreate(int width, int height);

    public static native void nativeDelete(long handle);

    public static native boolean nativeSetWidthHeight(long handle, int width, int height);

    public static native int nativeCalcBufferSize(long handle);

    public static native boolean nativeConvertRGBToYUV(long handle, ByteBuffer buffer, int yuvFormat);
}
