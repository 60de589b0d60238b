package com.obbetra.bora.webrtc

import org.webrtc.audio.AudioDataObserver
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Sees the microphone's recorded audio before it is sent (WebRtcManager's factory proxy): while
 * muted, the samples are zeroed, so silence goes out and the connection stays up.
 */
class HakunaAudioDataObserver : AudioDataObserver {
    @JvmField
    val muted = AtomicBoolean(false)

    override fun onData(audioData: ByteBuffer, size: Int, sampleRate: Int, channels: Int) {
        if (muted.get()) {
            for (i in 0 until size) audioData.put(i, 0)
        }
    }
}
