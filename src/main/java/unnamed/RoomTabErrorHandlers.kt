package unnamed

import io.reactivex.functions.Consumer
import timber.log.Timber

/** Error consumers of the room list's streams for the room tabs: each logs the error and the stream ends. */
object RoomTabErrorHandlers {
    @JvmField val TABS = Consumer<Throwable> { Timber.e(it, "RoomTab TABS") }
    @JvmField val TAB_SELECTION = Consumer<Throwable> { Timber.e(it, "RoomTab TAB_SELECTION") }
}
