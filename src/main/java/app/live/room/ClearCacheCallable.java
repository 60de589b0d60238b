/*
 * Shared callable that empties the repository's static entered-room cache and returns Unit. It can
 * therefore serve as the source of a deferred reactive call.
 */
package app.live.room;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearCacheCallable<V> implements Callable<Object> {
    public static final ClearCacheCallable INSTANCE = new ClearCacheCallable<>();

    @Override
    public Object call() {
        LiveRoomRepository2 repository = LiveRoomRepository2.INSTANCE;
        LiveRoomRepository2.enteredRoomCache.clear();
        return Unit.INSTANCE;
    }
}
