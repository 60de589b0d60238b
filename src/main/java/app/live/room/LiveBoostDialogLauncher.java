package app.live.room;

import com.obbetra.bora.base.app.BaseDialogFragment;
import com.obbetra.bora.ui.live.LiveBoostDialogFragment;

public final class LiveBoostDialogLauncher extends j2.y.d.j_2 implements j2.y.c.a<j2.r> {
    public final RankingTopBroadcastClickAction action;

    public LiveBoostDialogLauncher(RankingTopBroadcastClickAction rankingTopBroadcastClickAction) {
        super(0);
        this.action = rankingTopBroadcastClickAction;
    }

    @Override
    public j2.r invoke() {
        // Companion is only checked for null; the dialog itself comes from the no-argument
        // constructor.
        if (LiveBoostDialogFragment.Companion == null) {
            throw null;
        }
        BaseDialogFragment dialog = new LiveBoostDialogFragment();
        l3.o.d.o childFragmentManager = this.action.fragment.getChildFragmentManager();
        j2.y.d.i.b(childFragmentManager, "childFragmentManager");
        // Shown in the child fragment manager under tag "LiveBoost", so it is tied to the hosting
        // fragment.
        dialog.showDialog(childFragmentManager, "LiveBoost");
        return j2.r.a;
    }
}
