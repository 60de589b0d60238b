package unnamed

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Error consumers of a media publisher's streams in the live room (slot toggles, audio
 * connection, first video frame, volume indicator): each logs the error under its stream's name.
 */
object ErrorLoggers {

    @JvmField val SLOT_STATUS: Consumer<Throwable> = Consumer { Timber.e(it, "publisher slot status error") }

    @JvmField val AUDIO_CONNECTED: Consumer<Throwable> = Consumer { Timber.e(it, "publisher audio connection error") }

    @JvmField val VIDEO_FRAME: Consumer<Throwable> = Consumer { Timber.e(it, "publisher video frame error") }

    @JvmField val VOLUME: Consumer<Throwable> = Consumer { Timber.e(it, "publisher volume error") }
}
