/*
 * Opens the diamond store web view with the Team Plus purchase entrance, started from the Team
 * Plus dialog fragment with the captured context.
 */
package app.team.rx;

import android.content.Context;

import com.obbetra.bora.ui.store.StoreWebViewActivity;
import com.obbetra.bora.ui.team.TeamPlusDialogFragment;

import app.analytics.live.PurchaseEntrance;
import io.reactivex.functions.Consumer;

public final class StoreLaunchConsumer<T> implements Consumer<Boolean> {
    public final TeamPlusDialogFragment $fragment;
    public final Context $context;

    @Override
    public final void accept(Boolean it) {
        // The emitted Boolean is not read, so false and true both trigger the launch.
        $fragment.startActivity(StoreWebViewActivity.Companion.createDiamondStoreIntent($context, PurchaseEntrance.TEAM_PLUS));
    }

    public StoreLaunchConsumer(TeamPlusDialogFragment fragment, Context context) {
        this.$fragment = fragment;
        this.$context = context;
    }
}
