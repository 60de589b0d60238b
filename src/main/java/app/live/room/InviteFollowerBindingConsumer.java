package app.live.room;

import app.data.ResultState;
import app.ui.binding.RefreshListBinding;
import com.obbetra.bora.ui.live.LiveInviteFollowerDialogFragment;

import q3.a.d0.f;

/**
 * Pushes each list result state into the dialog's binding.
 */
public final class InviteFollowerBindingConsumer<T> implements f<ResultState> {
    public final LiveInviteFollowerDialogFragment fragment;

    public InviteFollowerBindingConsumer(LiveInviteFollowerDialogFragment liveInviteFollowerDialogFragment) {
        this.fragment = liveInviteFollowerDialogFragment;
    }

    @Override
    public void accept(ResultState resultState) {
        RefreshListBinding binding = this.fragment.binding;
        // The binding is null before the view is bound, and a result arriving then ends in an
        // exception rather than being dropped.
        if (binding == null) {
            j2.y.d.i.k("binding");
            throw null;
        }
        binding.setListState(resultState);
    }
}
