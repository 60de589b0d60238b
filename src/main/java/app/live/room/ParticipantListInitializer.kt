package app.live.room

import androidx.recyclerview.widget.LinearLayoutManager
import com.obbetra.bora.ui.live.LiveRoomFragment

/** Lays the room's top participants out in one horizontal row, once the list is in the layout. */
class ParticipantListInitializer(@JvmField val fragment: LiveRoomFragment) : Runnable {
    override fun run() {
        val list = fragment.liveBinding.listView
        list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
    }
}
