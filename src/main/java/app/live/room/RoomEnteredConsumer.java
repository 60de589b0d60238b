/*
 * Records the room id of each EnterRoomInfo in LiveRoomRepository2's enteredRoomCache with TRUE.
 * Entering the same room again overwrites the same key.
 */
package app.live.room;

import com.obbetra.bora.ui.live.model.EnterRoomInfo;

import io.reactivex.functions.Consumer;

public final class RoomEnteredConsumer<T> implements Consumer {
    public static final RoomEnteredConsumer INSTANCE = new RoomEnteredConsumer<>();

    @Override
    public void accept(Object obj) {
        long roomId = ((EnterRoomInfo) obj).roomInfo.getRoomId();
        timber.log.Timber.Tree logTree = timber.log.Timber.asTree();
        LiveRoomRepository2 repository = LiveRoomRepository2.INSTANCE;
        LiveRoomRepository2.enteredRoomCache.put(Long.valueOf(roomId), Boolean.TRUE);
    }
}
