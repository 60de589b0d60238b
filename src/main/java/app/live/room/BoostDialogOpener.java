package app.live.room;

import com.obbetra.bora.base.app.BaseDialogFragment;
import com.obbetra.bora.ui.live.LiveBoostDialogFragment;

import j2.y.d.i;

/**
 * Each call creates a new LiveBoostDialogFragment and shows it on the host fragment's child
 * fragment manager under the tag "LiveBoost".
 */
public final class BoostDialogOpener extends j2.y.d.j_2 implements j2.y.c.a<j2.r> {
    public final LiveBoostClickAction host;

    public BoostDialogOpener(LiveBoostClickAction action) {
        super(0);
        this.host = action;
    }

    @Override
    public j2.r invoke() {
        BaseDialogFragment fragment = new LiveBoostDialogFragment();
        l3.o.d.o childFragmentManager = this.host.fragment.getChildFragmentManager();
        i.b(childFragmentManager, "childFragmentManager");
        fragment.show(childFragmentManager, "LiveBoost");
        return j2.r.a;
    }
}
