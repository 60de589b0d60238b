/*
 * Replaces the adapter's participant entries with each emitted list, redraws every row, and then
 * calls onListUpdated with 50.
 */
package com.obbetra.bora.ui.live

import app.live.room.ParticipantListAdapter
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo
import io.reactivex.functions.Consumer

class InitialListConsumer<T>(private val adapter: ParticipantListAdapter): Consumer<T> {
    override fun accept(o: T)  {
        val ls: List<LiveRoomParticipantInfo> = o as List<LiveRoomParticipantInfo>
        adapter.apply {
            participants.clear()
            participants.addAll(ls)
            notifyDataSetChanged()
            onListUpdated(50)
        }
    }
}
