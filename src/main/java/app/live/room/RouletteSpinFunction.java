/*
 * Turns a roulette result into a Completable that spins the wheel to the result's degree and then
 * shows the winning option. concatArray runs the two parts in order, so the result part starts
 * only after the spin completes. The spin uses an ObjectAnimator when system animations are on and
 * a plain timer of the same duration when they are off. In both cases the sequence lasts about as
 * long as the event's duration plus 1.8 s.
 */
package app.live.room;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.animation.PathInterpolator;

import com.galtedor.bora.api.client.model.RouletteOptionInfo;
import com.obbetra.bora.ui.live.LiveRoomFragment;
import com.obbetra.bora.ui.roulette.RouletteView;

import app.animation.ElasticOutInterpolator;
import unnamed.RouletteRotationTask;
import app.live.event.message.GameResult;
import app.shared.base.reactive.android.schedulers.SchedulerProvider;
import shared.helper.android.data.format.common.util.FormatUtils;
import app.ui.roulette.LayerTypeSetter;
import app.ui.roulette.RouletteAnimatorListener;
import app.ui.roulette.WinOptionBinder;
import app.ui.roulette.WinOptionHider;

import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class RouletteSpinFunction extends Lambda<Completable> implements Function1<GameResult.RouletteResult, Completable> {
    public final LiveRoomFragment fragment;

    public RouletteSpinFunction(LiveRoomFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @ Override
    public Completable invoke(GameResult.RouletteResult event) {
        // Index 0 holds the spin and index 1 the result display; concatArray subscribes to them in
        // that order.
        CompletableSource[] sources = new CompletableSource[2];
        RouletteView rouletteView = LiveRoomFragment.getBinding(fragment).rouletteView;
        float degree = event.degree;
        long duration = event.durationMillis;
        boolean areAnimatorsEnabled;
        // ValueAnimator.areAnimatorsEnabled exists only from API 26. Older versions read the
        // global animator duration scale, where 0 means animations are off and a missing setting
        // counts as 1.
        if (Build.VERSION.SDK_INT >= 26) {
            areAnimatorsEnabled = ValueAnimator.areAnimatorsEnabled();
        } else {
            Context context = rouletteView.getContext();
            areAnimatorsEnabled = Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale",
                    1.0F) != 0.0F;
        }
        Completable animatorCompletable;
        if (areAnimatorsEnabled) {
            // Six full turns before stopping at the target degree
            ObjectAnimator animator = ObjectAnimator.ofFloat(rouletteView.binding.container, View.ROTATION, rouletteView.rotationAngle, 2160.0F + degree);
            // A negative duration from the event is clamped to 0, because setDuration throws for
            // negative values.
            animator.setDuration(RangesKt.coerceAtLeast(duration, 0L));
            // Easing follows the cubic Bézier curve with control points (0.1, 0) and (0, 1).
            animator.setInterpolator(new PathInterpolator(0.1F, 0.0F, 0.0F, 1.0F));
            animatorCompletable = FormatUtils.toCompletable(animator);
        } else {
            // Animations are disabled in the system settings: just wait for the spin duration
            animatorCompletable = Completable.timer(RangesKt.coerceAtLeast(duration, 0L), TimeUnit.MILLISECONDS, SchedulerProvider.mainThread())
                    .doOnComplete(new RouletteRotationTask(1, degree, rouletteView));
        }
        // The layer-type setter runs on subscribe. The RouletteRotationTask built with 0 runs in
        // doFinally, so it also runs after an error or a dispose.
        sources[0] = animatorCompletable.doOnSubscribe(new LayerTypeSetter<>(rouletteView)).doFinally(new RouletteRotationTask(0, degree, rouletteView));

        RouletteView resultView = LiveRoomFragment.getBinding(fragment).rouletteView;
        RouletteOptionInfo winningOption = event.winningOption;
        // The result view scales from 0.4 to 1.0 over 500 ms, and each animated value goes to
        // RouletteAnimatorListener.
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.4F, 1.0F);
        scaleAnimator.setDuration(500L);
        scaleAnimator.setInterpolator(new ElasticOutInterpolator(1, 0.3F));
        scaleAnimator.addUpdateListener(new RouletteAnimatorListener(resultView));
        // The winning option is bound on subscribe, then the scale animation plays, then a 1300 ms
        // main-thread timer runs. WinOptionHider runs in doFinally, including when the chain is
        // disposed early.
        sources[1] = FormatUtils.toCompletable(scaleAnimator).doOnSubscribe(new WinOptionBinder<>(resultView, winningOption))
                .andThen(Completable.timer(1300L, TimeUnit.MILLISECONDS, SchedulerProvider.mainThread())).doFinally(new WinOptionHider(resultView));
        return Completable.concatArray(sources);
    }
}
