/*
 * Runs when an experience animation is subscribed and sets the progress bar's max from the step
 * before any animated value is applied. This keeps the first frames on the right scale.
 */
package app.gift.progress;

import android.widget.ProgressBar;

import com.obbetra.bora.ui.gift.GiftListDialogFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressMaxSetter<T> implements Consumer {
    public final ExpAnimationMapper mapper;
    public final ExperiencePlayInfo data;

    public ProgressMaxSetter(ExpAnimationMapper expAnimationMapper, ExperiencePlayInfo experiencePlayInfo) {
        this.mapper = expAnimationMapper;
        this.data = experiencePlayInfo;
    }

    @Override
    public void accept(Object obj) {
        // The Disposable only marks the moment of subscription; it is neither kept nor used.
        Disposable disposable = (Disposable) obj;
        ProgressBar progressBar = this.mapper.fragment.binding.progressBar;
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "binding.earningExpProgress");
        progressBar.setMax(this.data.max);
    }
}
