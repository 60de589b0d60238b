/*
 * Passes two direct audio buffers, each with its own gain, to native mixing code. Each buffer's
 * current position is its offset. The native int status comes back as an ErrorCode.
 */
package com.galtedor.hyperaudio;

import java.nio.ByteBuffer;

public class Mixer {

    public static ErrorCode mix(ByteBuffer result,
                                ByteBuffer track,
                                int outputSampleRate,
                                int outputChannelCount,
                                int maxOutputFramesPerCallback,
                                float resultGain,
                                float trackGain) {
        // Both buffers must be direct. If either one is a heap buffer, the call returns
        // NotDirectBuffer and native code never runs.
        if (!result.isDirect() || !track.isDirect()) {
            return ErrorCode.NotDirectBuffer;
        }
        // result's position and track's position are sent as separate offsets, so the two buffers
        // can start at different places. resultGain and trackGain go in that same order.
        int errorCode = nativeMix(result, result.position(), track, track.position(), outputSampleRate, outputChannelCount, maxOutputFramesPerCallback, resultGain, trackGain);
        // Unknown native codes map to null.
        return ErrorCode.fromInt(errorCode);
    }

    public static native int nativeMix(
            ByteBuffer result, int resultOffset,
            ByteBuffer track, int trackOffset,
            int outputSampleRate,
            int outputChannelCount,
            int maxOutputFramesPerCallback,
            float resultGain,
            float trackGain);
}
