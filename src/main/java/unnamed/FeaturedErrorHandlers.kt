package unnamed

import io.reactivex.functions.Consumer
import timber.log.Timber

/** Error consumers of the room list's streams for the featured pager: each logs the error and the stream ends. */
object FeaturedErrorHandlers {
    @JvmField val PAGE_SELECTION = Consumer<Throwable> { Timber.e(it, "Featured PAGE_SELECTION") }
    @JvmField val PAGE_SWIPE = Consumer<Throwable> { Timber.e(it, "Featured PAGE_SWIPE") }
    @JvmField val ITEMS = Consumer<Throwable> { Timber.e(it, "Featured ITEMS") }
}
