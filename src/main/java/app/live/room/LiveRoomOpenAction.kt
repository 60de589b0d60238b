/*
 * Share action for logged-in users: it opens the share sheet when the fragment has a room id, and
 * records the share in the view model either way.
 */
package app.live.room

import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.ui.live.LiveRoomFragment

class LiveRoomOpenAction(val fragment: LiveRoomFragment) : () -> Unit {
    override fun invoke() {
        LoginManager.runIfLoggedIn(fragment.requireFragmentManager()) {
            fragment.roomId?.let { roomId ->
                fragment.showShare(roomId)
            }
            fragment.viewModel.recordLiveShare()
        }
    }
}
