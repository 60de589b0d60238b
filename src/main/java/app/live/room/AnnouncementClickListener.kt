package app.live.room

import app.live.event.message.AnnouncementEvent
import com.obbetra.bora.ui.live.LiveRoomFragment

/**
 * A tap on the room's announcement banner: an announcement that points at another room (deep
 * link and target room) leaves this room for that one, after the login gate.
 */
class AnnouncementClickListener(fragment: LiveRoomFragment) :
    (AnnouncementEvent) -> Unit by PlayInfoDeepLinkAction(fragment)
