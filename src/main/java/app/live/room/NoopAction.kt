package app.live.room

import io.reactivex.functions.Action

/** An Action that does nothing (a completion nobody needs to react to). */
object NoopAction : Action {
    override fun run() {}
}
