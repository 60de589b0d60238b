package app.live.room

import com.galtedor.bora.api.client.model.LiveRoomEnterResponse
import com.obbetra.bora.ui.live.LiveRoomFragment
import io.reactivex.functions.Consumer

/**
 * Applies the room as the repeated enter returned it to the live room.
 */
class RejoinedRoomConsumer(private val fragment: LiveRoomFragment) : Consumer<LiveRoomEnterResponse> {

    override fun accept(response: LiveRoomEnterResponse) {
        fragment.onRoomRejoined(response)
    }
}
