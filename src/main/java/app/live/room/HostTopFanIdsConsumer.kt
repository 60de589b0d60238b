package app.live.room

import io.reactivex.functions.Consumer

/**
 * Gives the participant thumbnails the host's top fans (hakuna ids, first fan first), which
 * rank the thumbnails' badges.
 */
class HostTopFanIdsConsumer(private val adapter: ParticipantAdapter) : Consumer<List<String>> {

    override fun accept(ids: List<String>) {
        adapter.rankedIds.clear()
        adapter.rankedIds.addAll(ids)
        adapter.notifyDataSetChanged()
    }
}
