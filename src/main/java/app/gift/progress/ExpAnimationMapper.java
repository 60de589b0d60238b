/*
 * Plays one experience step on the dialog's progress bar and passes the step on only after the
 * animation has finished. When start equals end, nothing animates and the step is emitted at once.
 * Otherwise a ValueAnimator over the integer range drives the bar through
 * EarningProgressUpdateListener. ProgressMaxSetter sets the bar's max from the step when the
 * animation is subscribed.
 */
package app.gift.progress;

import android.animation.ValueAnimator;

import com.obbetra.bora.ui.gift.GiftListDialogFragment;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ExpAnimationMapper<T, R> implements Function<ExperiencePlayInfo, io.reactivex.ObservableSource<ExperiencePlayInfo>> {
    public final GiftListDialogFragment fragment;

    public ExpAnimationMapper(GiftListDialogFragment giftListDialogFragment) {
        this.fragment = giftListDialogFragment;
    }

    @Override
    public io.reactivex.ObservableSource<ExperiencePlayInfo> apply(ExperiencePlayInfo obj) {
        ExperiencePlayInfo experiencePlayInfo = obj;
        if (experiencePlayInfo == null) {
            Intrinsics.checkNotNullParameter(experiencePlayInfo, "playInfo");
            throw null;
        }
        int i = experiencePlayInfo.start;
        int i2 = experiencePlayInfo.end;
        Completable A;
        if (i == i2) {
            A = Completable.complete();
        } else {
            ValueAnimator ofInt = ValueAnimator.ofInt(i, i2);
            ofInt.setDuration(experiencePlayInfo.durationMs);
            ofInt.addUpdateListener(new EarningProgressUpdateListener(this));
            Intrinsics.checkExpressionValueIsNotNull(ofInt, "ValueAnimator.ofInt(play…                        }");
            // doOnSubscribe sets the max just before the animator starts, so the bar's scale fits
            // this step rather than the previous one.
            A = play(ofInt).doOnSubscribe(new ProgressMaxSetter<>(this, experiencePlayInfo));
        }
        // andThen emits the same step only after the completable ends, so later stages receive it
        // once the bar has reached its end value.
        return A.andThen(Observable.just(experiencePlayInfo));
    }

    /** Starts the animator when subscribed, completes at its end and cancels it when disposed. */
    private static Completable play(ValueAnimator animator) {
        return Completable.create(emitter -> {
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    emitter.onComplete();
                }
            });
            // The cancel hook is set before start, so disposing the subscription stops a running
            // animator instead of leaving it playing.
            emitter.setCancellable(animator::cancel);
            animator.start();
        });
    }
}
