/*
 * RxJava consumer that pushes each ResultState it receives into the invite-guest dialog's binding
 * as the live view model. The binding must be set before the first item arrives.
 */
package app.live.room;

import com.obbetra.bora.ui.live.InviteGuestDialogFragment;

import app.data.ResultState;

public final class GuestInviteBinder<T> implements io.reactivex.functions.Consumer<Object> {
    public final InviteGuestDialogFragment fragment;

    /**
     * Only the fragment is kept; the other two arguments are not stored.
     */
    public GuestInviteBinder(InviteGuestDialogFragment inviteGuestDialogFragment, RoomParticipantListSource roomParticipantListSource, io.reactivex.Observable observable) {
        this.fragment = inviteGuestDialogFragment;
    }

    @Override
    public void accept(Object o) {
        ResultState resultState = (ResultState) o;
        app.ui.binding.InviteGuestBindingBase binding = this.fragment.binding;
        if (binding != null) {
            binding.setLiveViewModel(resultState);
        } else {
            // A null binding means the view is not yet created; Kotlin's uninitialized-property
            // exception is raised.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
