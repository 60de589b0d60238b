/*
 * Opens the viewer list dialog for the current room when interaction is allowed and the user is
 * logged in, passing room id, host participant id and own id as arguments and showing it in the
 * child fragment manager under the tag viewerlist.
 */
package app.live.room

import android.os.Bundle
import android.view.View
import app.util.hostParticipant
import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.ui.live.LiveRoomFragment
import com.obbetra.bora.ui.live.canInteract
import com.obbetra.bora.ui.live.ViewerListDialogFragment

class ViewerListClickListener(private val fragment: LiveRoomFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.liveViewModel.canInteract()) {
            val fragmentManager = fragment.requireFragmentManager()
            // isHost holds the host's participant id, or an empty string when the room has no host
            // participant; myId must be non-null or the callback throws.
            LoginManager.runIfLoggedIn(fragmentManager, callback = {
                val isHost = fragment.enterInfo.roomInfo.hostParticipant?.participantId ?: ""
                val roomId = fragment.enterInfo.roomInfo.roomId
                val myId = fragment.enterInfo.myId!!
                val viewerListDialog = ViewerListDialogFragment()
                val bundle = Bundle()
                bundle.putLong("roomId", roomId)
                bundle.putString("isHost", isHost)
                bundle.putString("myId", myId)
                viewerListDialog.arguments = bundle
                viewerListDialog.show(fragment.childFragmentManager, "viewerlist")
            })
        }
    }
}
