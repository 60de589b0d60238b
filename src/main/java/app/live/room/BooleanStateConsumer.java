/*
 * Pushes each emitted Boolean into the profile popup's binding as its muted value.
 */
package app.live.room;

import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import app.ui.binding.LiveRoomParticipantBinding;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanStateConsumer<T> implements Consumer<Boolean> {
    public final ProfilePopupDialogFragment fragment;

    public BooleanStateConsumer(ProfilePopupDialogFragment profilePopupDialogFragment) {
        this.fragment = profilePopupDialogFragment;
    }

    @Override
    public final void accept(Boolean bool) {
        // The binding is looked up on every emission, so it must exist whenever the stream emits.
        app.ui.binding.ProfilePopupBinding binding = ProfilePopupDialogFragment.getBinding(this.fragment);
        Intrinsics.checkExpressionValueIsNotNull(bool, "it");
        binding.setMuted(bool);
    }
}
