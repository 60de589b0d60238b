package app.main.core.ui.room

import app.live.room.WebRtcManager
import java.util.concurrent.atomic.AtomicBoolean

/**
 * This device's captured audio as the live room sends it (WebRTC's audio data observer): while it is muted
 * the room hears silence from this device.
 */
class AudioController private constructor() {

    /** True while the captured audio is silenced (the observer's own flag). */
    val isMuted: AtomicBoolean
        get() = WebRtcManager.INSTANCE.audioDataObserver.muted

    companion object {
        private val instance = AudioController()

        @JvmStatic
        fun getInstance(): AudioController = instance
    }
}
