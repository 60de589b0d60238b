/*
 * Action that reruns the room fragment's live precondition check, but only for a logged-in user.
 */
package app.live.room

import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.ui.live.LiveRoomFragment

class LiveRoomRetryAction(@JvmField val fragment: LiveRoomFragment) : () -> Unit {
    override fun invoke() {
        LoginManager.runIfLoggedIn(fragment.requireFragmentManager()) {
            fragment.retryLivePreconditionCheck()
        }
    }
}
