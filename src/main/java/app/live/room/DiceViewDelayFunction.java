package app.live.room;

import app.playcenter.dice.state.DiceResetConsumer;
import app.playcenter.dice.state.DiceStopAction;
import app.live.event.message.ScoreResult;
import app.rx.android.schedulers.SchedulerProvider;
import com.obbetra.bora.ui.live.LiveRoomFragment;
import com.obbetra.bora.ui.playcenter.dice.DiceView;

import java.util.concurrent.TimeUnit;

public final class DiceViewDelayFunction extends j2.y.d.j_2 implements j2.y.c.l<ScoreResult, q3.a.c> {
    public final LiveRoomFragment fragment;

    public DiceViewDelayFunction(LiveRoomFragment liveRoomFragment) {
        super(1);
        this.fragment = liveRoomFragment;
    }

    /**
     * All durations are in milliseconds on SchedulerProvider.main(). The fixed 1000 and 1300 go
     * around the dice type's rollDuration, and DiceResetConsumer and DiceStopAction are attached
     * to that rollDuration step.
     */
    @Override
    public q3.a.c invoke(ScoreResult scoreResult) {
        ScoreResult scoreResult2 = scoreResult;
        if (scoreResult2 != null) {
            DiceView diceView = LiveRoomFragment.getBinding(this.fragment).diceView;
            // If the binding has no diceView, this throws.
            if (diceView == null) {
                throw null;
            }
            q3.a.c p = q3.a.c.J(1000L, TimeUnit.MILLISECONDS, SchedulerProvider.main()).i(q3.a.c.J(diceView.diceType.rollDuration, TimeUnit.MILLISECONDS, SchedulerProvider.main()).t(new DiceResetConsumer<>(diceView)).q(new DiceStopAction(diceView, scoreResult2))).p(1300L, TimeUnit.MILLISECONDS, SchedulerProvider.main());
            j2.y.d.i.b(p, "Completable\n            \u2026AndroidSchedulers.main())");
            return p;
        }
        // A null score result throws.
        j2.y.d.i.j("it");
        throw null;
    }
}
