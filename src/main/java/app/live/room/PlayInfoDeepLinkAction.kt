package app.live.room

import app.live.event.message.AnnouncementEvent
import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.ui.live.LiveRoomFragment

class PlayInfoDeepLinkAction(
    @JvmField val fragment: LiveRoomFragment
) : (AnnouncementEvent) -> Unit, () -> Unit {
    /** The room screen also passes its view's lifetime signal; the action does not need it. */
    constructor(fragment: LiveRoomFragment, viewSignal: io.reactivex.Observable<*>) : this(fragment)

    /**
     * A tap on an empty guest slot's placeholder carries no announcement, so there is no deep link
     * to follow: the placeholder only takes the tap.
     */
    override fun invoke() {}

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
