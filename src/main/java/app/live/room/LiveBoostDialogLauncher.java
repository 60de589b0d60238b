/*
 * Kotlin no-argument lambda that creates a new LiveBoostDialogFragment and shows it in the child
 * fragment manager of the action's fragment under the tag "LiveBoost".
 */
package app.live.room;

import com.obbetra.bora.base.app.BaseDialogFragment;
import com.obbetra.bora.ui.live.LiveBoostDialogFragment;

public final class LiveBoostDialogLauncher extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final RankingTopBroadcastClickAction action;

    public LiveBoostDialogLauncher(RankingTopBroadcastClickAction rankingTopBroadcastClickAction) {
        super(0);
        this.action = rankingTopBroadcastClickAction;
    }

    @Override
    public kotlin.Unit invoke() {
        // A null companion throws before any dialog is built.
        if (LiveBoostDialogFragment.Companion == null) {
            throw null;
        }
        BaseDialogFragment dialog = new LiveBoostDialogFragment();
        // Using the child manager nests the boost dialog under the ranking fragment.
        androidx.fragment.app.FragmentManager childFragmentManager = this.action.fragment.getChildFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        dialog.show(childFragmentManager, "LiveBoost");
        return kotlin.Unit.INSTANCE;
    }
}
