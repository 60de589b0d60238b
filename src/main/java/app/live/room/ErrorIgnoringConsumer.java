/*
 * Shared Consumer that receives a value and ignores it; LiveRoomRepository2 uses it as an error
 * handler.
 */
package app.live.room;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoringConsumer<T> implements Consumer {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer<>();

    @Override
    public void accept(Object obj) {
    }
}
