package unnamed

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Logs the error that ends the live room's roulette or dice play stream.
 */
class PlayErrorConsumer private constructor(private val game: String) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        Timber.e(t, "%s play failed", game)
    }

    companion object {
        @JvmField
        val roulette = PlayErrorConsumer("roulette")

        @JvmField
        val dice = PlayErrorConsumer("dice")
    }
}
