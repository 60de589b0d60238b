/*
 * Mirrors a fetching flag onto the timeline fragment's swipe refresh spinner: true shows it and
 * false hides it.
 */
package app.team.rx;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.RefreshListBinding;
import com.obbetra.bora.ui.team.TeamTimelineFragment;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class TeamRefreshConsumer implements Consumer<Boolean> {

    public final TeamTimelineFragment fragment;

    public TeamRefreshConsumer(TeamTimelineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Boolean fetching) {
        String message = "fetching:" + fetching;
        RefreshListBinding binding = fragment.binding;
        // binding is a late-initialized property, so a value arriving before the view is bound
        // throws UninitializedPropertyAccessException.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SwipeRefreshLayout swipeRefreshLayout = binding.refreshLayout;
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "binding.refreshLayout");
        // A null flag throws here, before setRefreshing.
        Intrinsics.checkExpressionValueIsNotNull(fetching, "it");
        swipeRefreshLayout.setRefreshing(fetching.booleanValue());
    }
}
