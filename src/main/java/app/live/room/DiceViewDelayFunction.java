/*
 * Turns a dice score result into a Completable that plays the dice roll on the live room's dice
 * view. The chain waits one second, then runs a timer as long as the dice type's roll duration.
 * The view is reset when that timer is subscribed and stopped with the score when it ends. The
 * whole completion is then held back a further 1.3 seconds.
 */
package app.live.room;

import app.playcenter.dice.state.DiceResetConsumer;
import app.playcenter.dice.state.DiceStopAction;
import app.live.event.message.GameResult.ScoreResult;
import app.shared.base.reactive.android.schedulers.SchedulerProvider;
import com.obbetra.bora.ui.live.LiveRoomFragment;
import com.obbetra.bora.ui.playcenter.dice.DiceView;

import java.util.concurrent.TimeUnit;

public final class DiceViewDelayFunction extends kotlin.jvm.internal.Lambda<io.reactivex.Completable> implements kotlin.jvm.functions.Function1<ScoreResult, io.reactivex.Completable> {
    public final LiveRoomFragment fragment;

    public DiceViewDelayFunction(LiveRoomFragment liveRoomFragment) {
        super(1);
        this.fragment = liveRoomFragment;
    }

    @Override
    public io.reactivex.Completable invoke(ScoreResult scoreResult) {
        ScoreResult scoreResult2 = scoreResult;
        if (scoreResult2 != null) {
            DiceView diceView = LiveRoomFragment.getBinding(this.fragment).diceView;
            if (diceView == null) {
                throw null;
            }
            // All three timers run on the main scheduler. For example, a roll duration of 2000 ms
            // completes about 1000 + 2000 + 1300 = 4300 ms after subscription.
            io.reactivex.Completable p = io.reactivex.Completable.timer(1000L, TimeUnit.MILLISECONDS, SchedulerProvider.main()).andThen(io.reactivex.Completable.timer(diceView.getDiceType().rollDuration, TimeUnit.MILLISECONDS, SchedulerProvider.main()).doOnSubscribe(new DiceResetConsumer<>(diceView)).doFinally(new DiceStopAction(diceView, scoreResult2))).delay(1300L, TimeUnit.MILLISECONDS, SchedulerProvider.main());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(p, "Completable\n            \u2026AndroidSchedulers.main())");
            return p;
        }
        throw null;
    }
}
