package app.live.room

import android.view.View
import com.obbetra.bora.ui.live.LiveRoomFragment

/**
 * A tap on the room's live message view: like the message button, it brings up the chat input,
 * after the login gate (LiveRoomClickAction).
 */
class LiveMessageClickListener(private val fragment: LiveRoomFragment) : View.OnClickListener {
    override fun onClick(v: View) = LiveRoomClickAction(fragment).invoke(v)
}
