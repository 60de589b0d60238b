package unnamed

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Logs the error that ends the live room's subscription to its room channel or to the user's
 * channel on the broker.
 */
class ChannelErrorConsumer private constructor(private val channel: String) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        Timber.e(t, "%s channel failed", channel)
    }

    companion object {
        @JvmField
        val roomChannel = ChannelErrorConsumer("room")

        @JvmField
        val userChannel = ChannelErrorConsumer("user")
    }
}
