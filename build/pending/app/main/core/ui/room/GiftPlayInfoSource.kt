package app.main.core.ui.room

import app.live.event.message.GiftQueueInfo
import app.live.room.LiveRoomPresenter2
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import org.reactivestreams.Publisher
import java.util.concurrent.Callable

/**
 * The room's gifts to play, one at a time: each gift waits for a ready signal of the gift player
 * (which gives one at the start and one after each gift played), so gifts queue behind the one
 * playing.
 */
class GiftPlayInfoSource(
    private val room: LiveRoomPresenter2,
    private val readySignal: Observable<Unit>
) : Callable<Publisher<GiftQueueInfo>> {

    override fun call(): Publisher<GiftQueueInfo> =
        Flowable.zip(
            room.giftEvents.toFlowable(BackpressureStrategy.BUFFER),
            readySignal.toFlowable(BackpressureStrategy.BUFFER),
            BiFunction<GiftQueueInfo, Unit, GiftQueueInfo> { gift, _ -> gift }
        )
}
