/*
 * Error consumer that logs each Throwable at error level through Timber, with a playGift prefix;
 * one static instance is shared.
 */
package app.live.room;

import io.reactivex.functions.Consumer;

public final class PlayGiftErrorLogger implements Consumer<Throwable> {
    public static final PlayGiftErrorLogger INSTANCE = new PlayGiftErrorLogger();

    @Override
    public void accept(Throwable error) {
        String message = "LiveRoomApi.playGift error! " + error;
        timber.log.Timber.e(message);
    }
}
