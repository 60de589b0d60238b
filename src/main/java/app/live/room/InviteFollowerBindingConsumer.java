/*
 * Pushes each ResultState from the follower-invite list stream into the dialog fragment's
 * RefreshListBinding2, so the list shows that state.
 */
package app.live.room;

import app.data.ResultState;
import app.ui.binding.RefreshListBinding2;
import com.obbetra.bora.ui.live.LiveInviteFollowerDialogFragment;

import io.reactivex.functions.Consumer;

public final class InviteFollowerBindingConsumer<T> implements Consumer<ResultState> {
    public final LiveInviteFollowerDialogFragment fragment;

    public InviteFollowerBindingConsumer(LiveInviteFollowerDialogFragment liveInviteFollowerDialogFragment) {
        this.fragment = liveInviteFollowerDialogFragment;
    }

    @Override
    public void accept(ResultState resultState) {
        RefreshListBinding2 binding = this.fragment.binding;
        // The binding is assigned after construction. A state that arrives before it exists throws
        // an uninitialized-property exception.
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.setListState(resultState);
    }
}
