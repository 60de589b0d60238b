/*
 * Builds a dice play request each time it is called. It refuses while a play is running; otherwise
 * it sends the play value and optional item id to the API and delivers the response on the main
 * thread. The play-requested flag is raised on subscription and lowered in doFinally, so it drops
 * again on success, error or disposal.
 */
package app.playcenter.dice.state;

import com.galtedor.bora.api.client.model.DicePlayRequest;

import app.shared.base.reactive.android.schedulers.SchedulerProvider;

import java.util.concurrent.Callable;

/**
 * Handles Dice playing request.
 * Keeps the play requested state while the request runs.
 */
public final class PlayDiceCallable<V> implements Callable<io.reactivex.SingleSource<com.galtedor.bora.api.client.model.LiveRoomDicePlayed>> {
    public final DiceViewModel owner;
    public final long roomId;
    public final int playValue;
    /**
     * Nullable because it is a boxed Long, and passed unchanged to the request.
     */
    public final Long playItemId;

    @Override
    public io.reactivex.SingleSource<com.galtedor.bora.api.client.model.LiveRoomDicePlayed> call() {
        if (owner.isPlaying()) {
            // A running play makes the call throw with code 190002 before any request is built or
            // sent.
            throw new DiceException(190002);
        }
        return owner.diceApi.playDice(roomId, new DicePlayRequest(playValue, playItemId))
                .observeOn(SchedulerProvider.mainThread())
                .doOnSubscribe(new PlayingStartConsumer<>(this))
                .doFinally(new PlayingStopAction(this));
    }

    public PlayDiceCallable(DiceViewModel owner, long roomId, int playValue, Long playItemId) {
        this.owner = owner;
        this.roomId = roomId;
        this.playValue = playValue;
        this.playItemId = playItemId;
    }
}
