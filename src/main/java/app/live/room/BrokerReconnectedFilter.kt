package app.live.room

import app.data.optional.Optional
import io.reactivex.functions.Predicate

/**
 * Passes a (previous, current) broker subscription state pair when the subscription has come
 * back: it was lost (false) and is subscribed again (true). The first report (previous empty)
 * does not pass.
 */
object BrokerReconnectedFilter : Predicate<Pair<Optional<Boolean>, Optional<Boolean>>> {

    override fun test(change: Pair<Optional<Boolean>, Optional<Boolean>>): Boolean =
        change.first.value == false && change.second.value == true
}
