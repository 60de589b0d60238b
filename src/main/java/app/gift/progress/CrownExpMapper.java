/*
 * Turns each crown-progress snapshot into one or two experience-bar steps, using the progress
 * bar's tag to remember the previous snapshot. apply reads the old snapshot from the tag, stores
 * the new one there, and then compares the two crowns by name. On the first call there is nothing
 * earlier to move from, so one step carries the current exp twice. With the same crown, one step
 * goes from the old exp to the new exp. After a crown change, one step fills the old crown's span
 * and a second starts from zero in the new crown. maxExpOf gives each step's span.
 */
package app.gift.progress;

import android.widget.ProgressBar;

import com.galtedor.bora.api.client.model.CrownInfo;
import com.galtedor.bora.api.client.model.UserCrownInfo;
import com.obbetra.bora.ui.gift.GiftListDialogFragment;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class CrownExpMapper<T, R> implements Function<UserCrownInfo, io.reactivex.ObservableSource<ExperiencePlayInfo>> {
    public final GiftListDialogFragment fragment;

    public CrownExpMapper(GiftListDialogFragment giftListDialogFragment) {
        this.fragment = giftListDialogFragment;
    }

    @Override
    public io.reactivex.ObservableSource<ExperiencePlayInfo> apply(UserCrownInfo obj) {
        UserCrownInfo userCrownInfo = obj;
        // A null snapshot fails the Kotlin parameter check, which throws, so the code below always
        // has a snapshot.
        if (userCrownInfo == null) {
            Intrinsics.checkNotNullParameter(userCrownInfo, "currentInfo");
            throw null;
        }
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        StringBuilder builder = new StringBuilder().append("previous: ");
        ProgressBar bar = this.fragment.binding.progressBar;
        Intrinsics.checkExpressionValueIsNotNull(bar, "binding.earningExpProgress");
        builder.append(bar.getTag()).append(" / current: ").append(userCrownInfo).toString();
        ProgressBar progressBar = this.fragment.binding.progressBar;
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "binding.earningExpProgress");
        // The tag holds whatever the previous call stored. Anything that is not a UserCrownInfo,
        // including the initial null tag, counts as no previous snapshot.
        Object tag = progressBar.getTag();
        if (!(tag instanceof UserCrownInfo)) {
            tag = null;
        }
        UserCrownInfo userCrownInfo2 = (UserCrownInfo) tag;
        ProgressBar progressBar2 = this.fragment.binding.progressBar;
        Intrinsics.checkExpressionValueIsNotNull(progressBar2, "binding.earningExpProgress");
        // The tag is overwritten before the comparison so the next call compares against this
        // snapshot. From here on, the old snapshot exists only in userCrownInfo2.
        progressBar2.setTag(userCrownInfo);
        if (userCrownInfo2 == null) {
            return Observable.just(new ExperiencePlayInfo(userCrownInfo.getExp(), userCrownInfo.getExp(), maxExpOf(userCrownInfo)));
        }
        // A missing crown counts as a null name, so two snapshots without a crown match. Example:
        // old exp 300 and new exp 450, both in crown A, give one step (300, 450, span). If the new
        // crown is B with exp 20, the steps are (300, oldSpan, oldSpan) and then (0, 20, newSpan).
        CrownInfo crown = userCrownInfo2.getCrown();
        String name = crown != null ? crown.getName() : null;
        CrownInfo crown2 = userCrownInfo.getCrown();
        return Intrinsics.areEqual(name, crown2 != null ? crown2.getName() : null) ? Observable.just(new ExperiencePlayInfo(userCrownInfo2.getExp(), userCrownInfo.getExp(), maxExpOf(userCrownInfo))) : Observable.fromArray(new ExperiencePlayInfo(userCrownInfo2.getExp(), maxExpOf(userCrownInfo2), maxExpOf(userCrownInfo2)), new ExperiencePlayInfo(0L, userCrownInfo.getExp(), maxExpOf(userCrownInfo)));
    }

    /**
     * The exp span of the current crown: the next crown's required exp above the current one's;
     * with no next crown, the exp held so far fills the bar.
     */
    private static long maxExpOf(UserCrownInfo info) {
        // Example: the next crown needs 1000 and the current one needs 600, so the span is 400.
        // With no current crown the span is the full 1000.
        CrownInfo next = info.getNextCrown();
        if (next == null) {
            return info.getExp();
        }
        CrownInfo current = info.getCrown();
        return next.getRequiredExp() - (current != null ? current.getRequiredExp() : 0L);
    }
}
