/*
 * Runs one roulette play and emits the play event once the start Completable finishes, unless the
 * roulette is cleared first.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.RouletteInfo;

import app.data.optional.Optional;
import app.live.event.message.GameResult.RouletteResult;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class RoulettePlayFunction implements Function<RouletteResult, Observable<RouletteResult>> {
    public final Function1 onRouletteStart;
    public final RouletteViewModel owner;

    public RoulettePlayFunction(RouletteViewModel owner, Function1 onRouletteStart) {
        this.owner = owner;
        this.onRouletteStart = onRouletteStart;
    }

    @Override
    public Observable<RouletteResult> apply(RouletteResult playEvent) {
        // InactiveFilter admits only empty optionals (the roulette cleared).
        Observable<Optional<RouletteInfo>> indexInfo = this.owner.rouletteInfoSubject.filter(InactiveFilter.INSTANCE);
        // The subscribe hook runs before the start work begins. doFinally runs on completion,
        // error or disposal, so the stop action fires even when the play is cut short.
        Completable started = ((Completable) this.onRouletteStart.invoke(playEvent)).doOnSubscribe(new RoomStateConsumer<>(this));
        Completable it = started.doFinally(new ConnectionStopAction(this));
        // takeUntil ends the stream without emitting the event if an empty roulette info arrives
        // before the start completes.
        Observable result = it.andThen(Observable.just(playEvent)).takeUntil(indexInfo);
        return result;
    }
}
