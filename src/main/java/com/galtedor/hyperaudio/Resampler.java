/*
 * Resamples a direct audio buffer through native code. nativeResample returns a ResampleResultImpl
 * with a raw int code. resample wraps it in the typed ResampleResult. createByteBuffer is
 * annotated as called from native code, which lets it obtain direct buffers from Java.
 */
package com.galtedor.hyperaudio;

import java.nio.ByteBuffer;

import org.webrtc.CalledByNative;

public class Resampler {

    /**
     * Typed form of ResampleResultImpl. errorCode is an enum, and result is null when the input
     * was rejected before the native call.
     */
    public static class ResampleResult {
        public ErrorCode errorCode;
        public ByteBuffer result;

        /**
         * Private, so resample is the only place these are built.
         */
        private ResampleResult(ErrorCode errorCode, ByteBuffer result) {
            this.errorCode = errorCode;
            this.result = result;
        }
    }

    /**
     * Allocates a direct buffer of size bytes. Its position is zero and its limit equals size.
     */
    @CalledByNative
    public static ByteBuffer createByteBuffer(int size) {
        return ByteBuffer.allocateDirect(size);
    }

    public static ResampleResult resample(ByteBuffer src, int inputSampleRate, int resampleSampleRate, int outputChannelCount, int outputFramesPerCallback, int bitsPerSample) {
        // A heap input gives NotDirectBuffer with a null result buffer, and no native call is
        // made.
        if (!src.isDirect()) {
            return new ResampleResult(ErrorCode.NotDirectBuffer, null);
        }
        // The source position is the offset. Input rate, target rate, channel count, frames per
        // callback and bits per sample are passed through unchanged.
        ResampleResultImpl resampleResultImpl = nativeResample(src, src.position(), inputSampleRate, resampleSampleRate, outputChannelCount, outputFramesPerCallback, bitsPerSample);
        // An int code not listed in ErrorCode becomes a null errorCode.
        return new ResampleResult(ErrorCode.fromInt(resampleResultImpl.errorCode), resampleResultImpl.result);
    }

    public static native ResampleResultImpl nativeResample(
            ByteBuffer src,
            int offset,
            int inputSampleRate,
            int resampleSampleRate,
            int outputChannelCount,
            int outputFramesPerCallback,
            int bitsPerSample);
}
