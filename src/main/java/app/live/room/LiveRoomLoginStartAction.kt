/*
 * Runs ResetRouletteAction, given this action and so its room fragment, once the login check on
 * the fragment's fragment manager passes.
 */
package app.live.room

import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.ui.live.LiveRoomFragment

class LiveRoomLoginStartAction(
    @JvmField val fragment: LiveRoomFragment
) : () -> Unit {
    override fun invoke() {
        val fragmentManager = fragment.requireFragmentManager()
        LoginManager.runIfLoggedIn(fragmentManager, callback = ResetRouletteAction(this))
    }
}
