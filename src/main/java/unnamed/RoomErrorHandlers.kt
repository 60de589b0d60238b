package unnamed

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Error consumers of the local publisher's streams in the live room (the stream id report, the
 * away-state stats): each logs the error under its stream's name.
 */
object RoomErrorHandlers {

    @JvmField val streamIdErrorHandler: Consumer<Throwable> = Consumer { Timber.e(it, "publisher stream id report error") }

    @JvmField val afkErrorHandler: Consumer<Throwable> = Consumer { Timber.e(it, "publisher stats error") }
}
