package app.live.room;

import app.live.event.message.GiftQueueInfo;
import kotlin.Lazy;

import java.util.concurrent.Callable;

/**
 * Builds the gift stream per call: hosts get queued gifts paced by the ready signal, everyone else
 * gets events with latest-value backpressure.
 */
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
            f queueLazy = liveRoomPresenter2.hostGiftQueue;
            kotlin.reflect.KProperty property = LiveRoomPresenter2.delegates[1];
            // Up to 512 queued gifts are buffered; past that the oldest are dropped and
            // NoOpAction3 runs.
            io.reactivex.Flowable giftFlowable = ((io.reactivex.subjects.PublishSubject) queueLazy.getValue()).m0(q3.a.b.BUFFER)
                    .s(512L, NoOpAction3.instance, q3.a.a.DROP_OLDEST);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(giftFlowable, "hostGiftQueue\n          \u2026flowStrategy.DROP_OLDEST)");
            // Ready signals arriving without demand are dropped, so a burst of signals does not
            // release several gifts at once.
            io.reactivex.Flowable readyFlowable = this.readySignal.m0(q3.a.b.DROP);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(readyFlowable, "readySignal.toFlowable(BackpressureStrategy.DROP)");
            CombinedStateMerger merger = new CombinedStateMerger<>();
            q3.a.e0.b.b.b(readyFlowable, "source1 is null");
            q3.a.e0.b.b.b(giftFlowable, "source2 is null");
            io.reactivex.functions.Function zipper = q3.a.e0.b.a.a(merger);
            int bufferSize = io.reactivex.Flowable.f_3;
            u3.b.a[] sources = {readyFlowable, giftFlowable};
            q3.a.e0.b.b.b(zipper, "zipper is null");
            q3.a.e0.b.b.c(bufferSize, "bufferSize");
            // Zipping pairs each ready signal with one gift, so at most one gift is released per
            // signal.
            q3.a.e0.e.b.s0 zipped = new q3.a.e0.e.b.s0<>(sources, null, zipper, bufferSize, false);
            HostGiftFlowFactory$call$1 mapper = new HostGiftFlowFactory$call$1<>(this);
            q3.a.e0.b.b.b(mapper, "mapper is null");
            q3.a.e0.b.b.c(2, "prefetch");
            if ((Object) zipped instanceof q3.a.e0.c.h) {
                Object value = ((q3.a.e0.c.h) (Object) zipped).call();
                result = value == null ? q3.a.e0.e.b.l.g : new q3.a.e0.e.b.i0<>(value, mapper);
            } else {
                // Each zipped pair goes through the mapper with a prefetch of 2.
                result = new q3.a.e0.e.b.d<>(zipped, mapper, 2, q3.a.e0.j.d.IMMEDIATE);
            }
        } else {
            result = liveRoomPresenter2.events.m0(q3.a.b.LATEST);
        }
        return result;
    }
}
