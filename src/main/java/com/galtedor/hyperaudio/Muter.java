/*
 * Asks native code to mute a direct audio buffer from its current position onward, and returns the
 * native status as an ErrorCode.
 */
package com.galtedor.hyperaudio;

import java.nio.ByteBuffer;

public class Muter {

    public static ErrorCode mute(ByteBuffer src, int outputChannelCount, int maxOutputFramesPerCallback) {
        // Heap buffers give NotDirectBuffer with no native call.
        if (!src.isDirect()) {
            return ErrorCode.NotDirectBuffer;
        }
        // Takes no sample rate or gain, only the channel count and frame count.
        int errorCode = nativeMute(src, src.position(), outputChannelCount, maxOutputFramesPerCallback);
        return ErrorCode.fromInt(errorCode);
    }

    public static native int nativeMute(
            ByteBuffer src, int srcOffset,
            int outputChannelCount,
            int maxOutputFramesPerCallback);
}
