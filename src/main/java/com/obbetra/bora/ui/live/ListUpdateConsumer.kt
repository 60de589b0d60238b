/*
 * Replaces the adapter's participant id list with each emitted list of strings, then redraws every
 * row.
 */
package com.obbetra.bora.ui.live

import app.live.room.ParticipantListAdapter
import io.reactivex.functions.Consumer

class ListUpdateConsumer<T>(private val adapter: ParticipantListAdapter): Consumer<T> {
    override fun accept(o: T) {
        val ls: List<String> = o as List<String>
        adapter.apply {
            participantIds.clear()
            participantIds.addAll(ls)
            notifyDataSetChanged()
        }
    }
}
