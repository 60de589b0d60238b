package app.gift.progress;

import android.animation.ValueAnimator;

import com.obbetra.bora.ui.gift.GiftListDialogFragment;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ExpAnimationMapper<T, R> implements Function {
    public final GiftListDialogFragment fragment;

    public ExpAnimationMapper(GiftListDialogFragment giftListDialogFragment) {
        this.fragment = giftListDialogFragment;
    }

    /**
     * Maps each play info to an animation of the bar from start to end, then emits the same info
     * again.
     */
    @Override
    public Object apply(Object obj) {
        ExperiencePlayInfo experiencePlayInfo = (ExperiencePlayInfo) obj;
        if (experiencePlayInfo == null) {
            Intrinsics.throwParameterIsNullException("playInfo");
            throw null;
        }
        int i = experiencePlayInfo.start;
        int i2 = experiencePlayInfo.end;
        Completable A;
        // Equal start and end create no animator, and ProgressMaxSetter does not run.
        if (i == i2) {
            A = q3.a.e0.e.a.j_2.f;
        } else {
            ValueAnimator ofInt = ValueAnimator.ofInt(i, i2);
            ofInt.setDuration(experiencePlayInfo.durationMs);
            ofInt.addUpdateListener(new EarningProgressUpdateListener(this, experiencePlayInfo));
            Intrinsics.checkExpressionValueIsNotNull(ofInt, "ValueAnimator.ofInt(play…                        }");
            // The max is applied only when this animation is subscribed, not when the mapping
            // runs.
            A = j.h.a.d.f.n.t.b.X1(ofInt, false, 1).A().doOnSubscribe(new ProgressMaxSetter<>(this, experiencePlayInfo));
        }
        return A.k(Observable.just(experiencePlayInfo));
    }
}
