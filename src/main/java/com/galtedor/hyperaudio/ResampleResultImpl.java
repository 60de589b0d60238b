/*
 * Holds the raw pair that native resampling returns: an int status and an output buffer.
 */
package com.galtedor.hyperaudio;

import java.nio.ByteBuffer;

import org.webrtc.CalledByNative;

public class ResampleResultImpl {

    public int errorCode;
    public ByteBuffer result;

    /**
     * The annotation marks this constructor as one native code calls. Resampler.resample then
     * converts errorCode to an ErrorCode.
     */
    @CalledByNative
    public ResampleResultImpl(int errorCode, ByteBuffer result) {
        this.errorCode = errorCode;
        this.result = result;
    }
}
