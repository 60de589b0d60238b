/*
 * Maps a confirmation Boolean to a Maybe that races the progress dialog against banning the
 * popup's participant through the repository. The ban's completion is converted so that it emits
 * that participant id.
 */
package app.live.room;

import androidx.fragment.app.FragmentActivity;

import app.dialog.Dialogs;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

public final class ProfileFollowAction<T, R> implements io.reactivex.functions.Function {
    public final ProfilePopupDialogFragment fragment;
    public final FragmentActivity activity;
    public final LiveRoomRepository repository;

    public ProfileFollowAction(ProfilePopupDialogFragment profilePopupDialogFragment, FragmentActivity fragmentActivity, LiveRoomRepository liveRoomRepository) {
        this.fragment = profilePopupDialogFragment;
        this.activity = fragmentActivity;
        this.repository = liveRoomRepository;
    }

    @Override
    public final Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        // Only nullness is checked here, not whether the Boolean is true or false; a null value
        // throws.
        if (bool != null) {
            String participantId = this.fragment.participantId;
            // Whichever source emits first ends the Maybe: either the dialog's first element or
            // the banned participant id.
            return io.reactivex.Maybe.ambArray(Dialogs.showProgressDefault(this.activity, null, false, 2).firstElement(), this.repository.banUser(participantId).toSingleDefault(participantId).toMaybe());
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bool, "it");
        throw null;
    }
}
