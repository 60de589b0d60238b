/*
 * Snaps the progress bar straight to a step's final state without animating, by setting the max
 * and then setting progress to the step's end.
 */
package app.gift.progress;

import android.widget.ProgressBar;

import com.obbetra.bora.ui.gift.GiftListDialogFragment;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressUpdater<T> implements Consumer {
    public final GiftListDialogFragment fragment;

    public ProgressUpdater(GiftListDialogFragment giftListDialogFragment) {
        this.fragment = giftListDialogFragment;
    }

    @Override
    public void accept(Object obj) {
        ExperiencePlayInfo experiencePlayInfo = (ExperiencePlayInfo) obj;
        ProgressBar progressBar = this.fragment.binding.progressBar;
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "binding.earningExpProgress");
        // Max is set first because ProgressBar clamps progress to its current max; setting
        // progress first could cut the end value short.
        progressBar.setMax(experiencePlayInfo.max);
        progressBar = this.fragment.binding.progressBar;
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "binding.earningExpProgress");
        progressBar.setProgress(experiencePlayInfo.end);
    }
}
