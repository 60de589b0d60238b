/*
 * Forwards a gain change on a direct audio buffer to native code. The buffer's current position is
 * the start offset, and the native int status is turned into an ErrorCode.
 */
package com.galtedor.hyperaudio;

import java.nio.ByteBuffer;

public class AdjustGainer {

    public static final float GainForMute = -96.0f;

    public static ErrorCode adjustGain(ByteBuffer src, int outputSampleRate, int outputChannelCount, int maxOutputFramesPerCallback, float gain) {
        // A heap buffer is turned away here and never reaches the native call. The caller gets
        // NotDirectBuffer instead.
        if (!src.isDirect()) {
            return ErrorCode.NotDirectBuffer;
        }
        int result = nativeAdjustGain(src, src.position(), outputSampleRate, outputChannelCount, maxOutputFramesPerCallback, gain);
        // An int that matches no constant maps to null, so callers must handle a null result as
        // well as OK.
        return ErrorCode.fromInt(result);
    }

    public static native int nativeAdjustGain(
            ByteBuffer src, int srcOffset,
            int outputSampleRate,
            int outputChannelCount,
            int maxOutputFramesPerCallback,
            float gain);
}
