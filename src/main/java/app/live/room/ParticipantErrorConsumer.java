/*
 * Error consumer used by the viewer list dialog when an action on a participant fails. It reacts
 * only to an ApiServiceException with error code 30013. In that case it shows the
 * not-a-participant toast on the stored activity and removes that participant from the dialog's
 * view model.
 */
package app.live.room;

import androidx.fragment.app.FragmentActivity;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.live.ViewerListDialogFragment;
import app.api.ApiServiceException;

import io.reactivex.functions.Consumer;

public final class ParticipantErrorConsumer<T> implements Consumer<Throwable> {
    public final ViewerListDialogFragment fragment;
    public final FragmentActivity activity;
    public final LiveRoomParticipantInfo participantInfo;

    public ParticipantErrorConsumer(ViewerListDialogFragment viewerListDialogFragment, FragmentActivity fragmentActivity, LiveRoomParticipantInfo liveRoomParticipantInfo) {
        this.fragment = viewerListDialogFragment;
        this.activity = fragmentActivity;
        this.participantInfo = liveRoomParticipantInfo;
    }

    @Override
    public final void accept(Throwable obj) {
        boolean notParticipant = false;
        if (((Throwable) obj) instanceof ApiServiceException) {
            ApiErrorResponse apiErrorResponse = ((ApiServiceException) ((Throwable) obj)).errorResponse;
            // A missing error body, any other code, or a non-API throwable leaves notParticipant
            // false, and the error is dropped without feedback.
            if (apiErrorResponse != null) {
                int code = apiErrorResponse.getCode();
                if (30013 == code) {
                    notParticipant = true;
                }
            }
            if (notParticipant) {
                shared.helper.android.data.format.common.util.FormatUtils.showToast(this.activity, R.string.liveroom_failed_reason_not_participant);
                // Removal is keyed by the participant id from the info captured at construction.
                ViewerListDialogFragment.viewModelOf(this.fragment).removeParticipant(this.participantInfo.getParticipantId());
            }
        }
    }
}
