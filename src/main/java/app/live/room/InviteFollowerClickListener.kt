/*
 * Click listener that, for logged-in users, opens the invite-follower dialog for the current room,
 * passing the room id as the roomId argument.
 */
package app.live.room

import android.os.Bundle
import android.view.View
import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.ui.live.LiveInviteFollowerDialogFragment
import com.obbetra.bora.ui.live.LiveRoomFragment

class InviteFollowerClickListener(val fragment: LiveRoomFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        LoginManager.runIfLoggedIn(fragment.parentFragmentManager) {
            val roomId = fragment.viewModel.room.roomId
            // The dialog goes into the room fragment's child fragment manager, so it belongs to
            // that fragment.
            LiveInviteFollowerDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong("roomId", roomId)
                }
            }.show(fragment.childFragmentManager, "LiveInviteFollowerDialogFragment")
        }
    }
}
