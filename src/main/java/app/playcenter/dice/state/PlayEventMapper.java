/*
 * Turns each score result into a play that lasts as long as the longer of two parts: the
 * caller-supplied playFlow Completable and a main-thread timer of durationMillis. The playing flag
 * is set on subscription and cleared when the play ends, and the event is emitted only after both
 * parts complete. Output stops early as soon as diceSubject holds an empty Optional. Because a
 * BehaviorSubject replays its latest value, a play mapped while no dice is set ends at once
 * without emitting.
 */
package app.playcenter.dice.state;

import com.galtedor.bora.api.client.model.DiceInfo;

import app.data.optional.Optional;
import app.live.event.message.GameResult;
import app.shared.base.reactive.android.schedulers.SchedulerProvider;

import java.util.concurrent.TimeUnit;

public final class PlayEventMapper implements io.reactivex.functions.Function<GameResult.ScoreResult, io.reactivex.Observable<GameResult>> {
    public final DiceViewModel viewModel;
    /**
     * Takes the event and must return a CompletableSource, or the cast in apply fails.
     */
    public final kotlin.jvm.functions.Function1 playFlow;

    @Override
    public io.reactivex.Observable<GameResult> apply(GameResult.ScoreResult o) {
        GameResult playEvent = (GameResult.ScoreResult) o;
        io.reactivex.Observable<Optional<DiceInfo>> diceInfos = viewModel.diceSubject.filter(NotEmptyPredicate.INSTANCE);
        return io.reactivex.Completable.mergeArray((io.reactivex.CompletableSource) playFlow.invoke(playEvent),
                        io.reactivex.Completable.timer(playEvent.durationMillis, TimeUnit.MILLISECONDS, SchedulerProvider.mainThread()))
                .doOnSubscribe(new PlayStartConsumer<>(this))
                .doFinally(new PlayEndAction(this))
                .andThen(io.reactivex.Observable.just(playEvent))
                .takeUntil(diceInfos);
    }

    public PlayEventMapper(DiceViewModel viewModel, kotlin.jvm.functions.Function1 playFlow) {
        this.viewModel = viewModel;
        this.playFlow = playFlow;
    }
}
