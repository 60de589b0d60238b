package app.live.room

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Logs the error that ends the live room's viewer tip stream.
 */
object ViewerTipErrorConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        Timber.e(t, "viewer tip failed")
    }
}
