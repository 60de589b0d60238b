/*
 * Creates live rooms and records which rooms were entered. A single-thread scheduler serialises
 * createRoom's success handling, and a PublishSubject runs the Completables pushed to it one at a
 * time for as long as the process lives.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomCreateRequest;
import com.galtedor.bora.api.client.service.LiveRoomApi;
import com.obbetra.bora.ui.live.model.EnterRoomInfo;

import app.api.ApiService;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.Executors;

public final class LiveRoomRepository2 {
    public static final LiveRoomRepository2 INSTANCE = new LiveRoomRepository2();
    public static final androidx.collection.ArrayMap<Long, Boolean> enteredRoomCache = new androidx.collection.ArrayMap<>(1);
    public static final PublishSubject<Completable> roomSubject;
    public static final Scheduler scheduler;

    public final Single<EnterRoomInfo> createRoom(LiveRoomCreateRequest request) {
        // observeOn comes before doOnSuccess, so RoomEnteredConsumer writes enteredRoomCache on
        // the single-thread scheduler, and callers also receive the EnterRoomInfo on that thread.
        Single single = ApiService.INSTANCE.get(LiveRoomApi.class).makeLiveRoom(request).flatMap(EnterRoomUserMapper.INSTANCE).observeOn(scheduler).doOnSuccess(RoomEnteredConsumer.INSTANCE);
        return single;
    }

    static {
        roomSubject = PublishSubject.create();
        Scheduler singleThread = Schedulers.from(Executors.newSingleThreadExecutor());
        scheduler = singleThread;
        // concatMap starts each Completable only after the previous one completes.
        // CompletableRetryMapper turns failures into completion, so one failure does not end this
        // subscription, which is made once when the class loads.
        roomSubject.concatMap(CompletableRetryMapper.INSTANCE).subscribe(EmptyConsumer.INSTANCE, ErrorIgnoringConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }
}
