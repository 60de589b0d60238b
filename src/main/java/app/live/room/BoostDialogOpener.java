/*
 * A no-argument Kotlin lambda that shows a new boost dialog in the child fragment manager of the
 * host action's fragment, then returns Unit.
 */
package app.live.room;

import com.obbetra.bora.base.app.BaseDialogFragment;
import com.obbetra.bora.ui.live.LiveBoostDialogFragment;


public final class BoostDialogOpener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final LiveBoostClickAction host;

    public BoostDialogOpener(LiveBoostClickAction action) {
        super(0);
        this.host = action;
    }

    @Override
    public kotlin.Unit invoke() {
        BaseDialogFragment fragment = new LiveBoostDialogFragment();
        androidx.fragment.app.FragmentManager childFragmentManager = this.host.fragment.getChildFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // The dialog is attached under the tag "LiveBoost", so any lookup of it by tag must use
        // the same string.
        fragment.show(childFragmentManager, "LiveBoost");
        return kotlin.Unit.INSTANCE;
    }
}
