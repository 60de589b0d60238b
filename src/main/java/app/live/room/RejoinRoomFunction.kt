package app.live.room

import com.galtedor.bora.api.client.model.LiveRoomEnterResponse
import com.obbetra.bora.ui.live.LiveRoomFragment
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Enters the live room again (after the broker subscription to the room channel came back).
 */
class RejoinRoomFunction(private val fragment: LiveRoomFragment) : Function<Any, Single<LiveRoomEnterResponse>> {

    override fun apply(change: Any): Single<LiveRoomEnterResponse> =
        fragment.liveViewModel.liveRoomApi.enterLiveRoom(fragment.enterInfo.roomInfo.roomId)
}
