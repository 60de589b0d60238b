package app.playcenter.dice.state;

import com.galtedor.bora.api.client.model.DiceInfo;

import app.data.optional.Optional;
import app.live.event.message.GameResult;
import app.util.scheduler.SchedulerProvider;

import java.util.concurrent.TimeUnit;

/**
 * Turns each score result into a play phase: playFlow runs alongside a wait of durationMillis on
 * the main thread, and isPlaying is set for that span. The result is then emitted.
 */
public final class PlayEventMapper<T, R> implements q3.a.d0.j_2 {
    public final DiceViewModel viewModel;
    public final j2.y.c.l playFlow;

    @Override
    public Object apply(Object o) {
        GameResult playEvent = (GameResult.ScoreResult) o;
        // Empty values of diceSubject, meaning the dice was cleared; they are passed to the final
        // h0 step.
        q3.a.p<Optional<DiceInfo>> diceInfos = viewModel.diceSubject.C(NotEmptyPredicate.INSTANCE);
        return q3.a.c.y((q3.a.g) playFlow.invoke(playEvent),
                        q3.a.c.J(playEvent.durationMillis, TimeUnit.MILLISECONDS, SchedulerProvider.INSTANCE.mainThread()))
                .t(new PlayStartConsumer<>(this))
                .q(new PlayEndAction(this))
                .k(q3.a.p.N(playEvent))
                .h0(diceInfos);
    }

    public PlayEventMapper(DiceViewModel viewModel, j2.y.c.l playFlow) {
        this.viewModel = viewModel;
        this.playFlow = playFlow;
    }
}
