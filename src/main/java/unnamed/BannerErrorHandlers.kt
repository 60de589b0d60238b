package unnamed

import io.reactivex.functions.Consumer
import timber.log.Timber

/** Error consumers of the room list's streams for the event banner: each logs the error and the stream ends. */
object BannerErrorHandlers {
    @JvmField val PAGE_SELECTION = Consumer<Throwable> { Timber.e(it, "Banner PAGE_SELECTION") }
    @JvmField val ITEMS = Consumer<Throwable> { Timber.e(it, "Banner ITEMS") }
}
