package app.live.room

import app.live.event.message.AnnouncementEvent
import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.ui.live.LiveRoomFragment

class PlayInfoDeepLinkAction(
    private val fragment: LiveRoomFragment
) : (AnnouncementEvent) -> Unit {
    override fun invoke(playInfo: AnnouncementEvent) {
        // Acts only when the event has both a deep link and a target room id. Otherwise the tap
        // does nothing.
        if (playInfo.event.deepLink != null) {
            val targetRoomId = playInfo.event.targetRoomId
            if (targetRoomId != null) {
                val fragmentManager = fragment.requireFragmentManager()
                LoginManager.runIfLoggedIn(
                    fragmentManager,
                    callback = OpenInvitationAction(
                        this,
                        targetRoomId
                    )
                )
            }
        }
    }
}
