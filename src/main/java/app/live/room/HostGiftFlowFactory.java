/*
 * Supplies, on demand, the Flowable of gift queue items for the live room. For the host, gifts
 * from the presenter's subject are buffered and paired with a ready signal, so each gift is
 * released only after the ready source emits, and gifts are handled in order. For everyone else it
 * passes through the presenter's gift events, keeping only the latest when the consumer falls
 * behind.
 */
package app.live.room;

import app.live.event.message.GiftQueueInfo;
import kotlin.Lazy;

import java.util.concurrent.Callable;

public final class HostGiftFlowFactory implements Callable<io.reactivex.Flowable<GiftQueueInfo>> {
    public final LiveRoomPresenter2 presenter;
    public final io.reactivex.Observable readySignal;

    public HostGiftFlowFactory(LiveRoomPresenter2 liveRoomPresenter2, io.reactivex.Observable readySignal) {
        this.presenter = liveRoomPresenter2;
        this.readySignal = readySignal;
    }

    @Override
    public io.reactivex.Flowable<GiftQueueInfo> call() {
        LiveRoomPresenter2 liveRoomPresenter2 = this.presenter;
        io.reactivex.Flowable result;
        if (liveRoomPresenter2.enterInfo.isHost) {
            // Host: release queued gifts one by one, each time the ready signal fires
            Lazy queueLazy = liveRoomPresenter2.eventSubjectLazy;
            // At most 512 gifts wait in the buffer; when it overflows the oldest is dropped and
            // NoOpAction3 runs as the overflow callback.
            io.reactivex.Flowable giftFlowable = ((io.reactivex.subjects.PublishSubject) queueLazy.getValue()).toFlowable(io.reactivex.BackpressureStrategy.BUFFER)
                    .onBackpressureBuffer(512L, NoOpAction3.INSTANCE, io.reactivex.BackpressureOverflowStrategy.DROP_OLDEST);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(giftFlowable, "hostGiftQueue\n          \u2026flowStrategy.DROP_OLDEST)");
            // With DROP, ready emissions that arrive while downstream has no demand are discarded
            // rather than queued.
            io.reactivex.Flowable readyFlowable = this.readySignal.toFlowable(io.reactivex.BackpressureStrategy.DROP);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(readyFlowable, "readySignal.toFlowable(BackpressureStrategy.DROP)");
            CombinedStateMerger merger = new CombinedStateMerger<>();
            // Zip pairs the n-th ready emission with the n-th gift; a gift with no matching ready
            // signal waits.
            io.reactivex.Flowable zipped = io.reactivex.Flowable.zip(readyFlowable, giftFlowable, merger);
            GiftPlayHandler mapper = new GiftPlayHandler<>(this);
                // concatMap maps one gift at a time through GiftPlayHandler, prefetching 2, so the
                // next gift starts only after the previous inner stream completes.
                result = zipped.concatMap(mapper, 2);
        } else {
            result = liveRoomPresenter2.giftEvents.toFlowable(io.reactivex.BackpressureStrategy.LATEST);
        }
        return result;
    }
}
