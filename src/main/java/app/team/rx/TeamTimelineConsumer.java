/*
 * Passes each ResultState from the timeline stream to the fragment's list binding through setItem.
 */
package app.team.rx;

import app.data.ResultState;
import app.ui.binding.RefreshListBinding;
import com.obbetra.bora.ui.team.TeamTimelineFragment;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class TeamTimelineConsumer implements Consumer<ResultState> {

    public final TeamTimelineFragment fragment;

    public TeamTimelineConsumer(TeamTimelineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(ResultState it) {
        RefreshListBinding binding = fragment.binding;
        // The binding is late-initialized, so a state arriving before the view is bound throws.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.setItem(it);
    }
}
