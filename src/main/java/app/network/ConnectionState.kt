package app.network

import app.data.optional.Optional

/**
 * A broker subscription's state as the live room tracks it: empty until the broker has first
 * reported it, then whether the destination is subscribed.
 */
object ConnectionState {

    @JvmField
    val INITIAL: Optional<Boolean> = Optional.empty()
}
