package app.live.room;

import androidx.fragment.app.FragmentActivity;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.live.ViewerListDialogFragment;
import app.api.ApiServiceException;

import q3.a.d0.f;

/**
 * Handles a failed participant request. Only an API error with code 30013 has an effect, and every
 * other error is dropped.
 */
public final class ParticipantErrorConsumer<T> implements f {
    public final ViewerListDialogFragment fragment;
    public final FragmentActivity activity;
    public final LiveRoomParticipantInfo participantInfo;

    public ParticipantErrorConsumer(ViewerListDialogFragment viewerListDialogFragment, FragmentActivity fragmentActivity, LiveRoomParticipantInfo liveRoomParticipantInfo) {
        this.fragment = viewerListDialogFragment;
        this.activity = fragmentActivity;
        this.participantInfo = liveRoomParticipantInfo;
    }

    @Override
    public final void accept(Object obj) {
        w3.a.a.a_2 logger = w3.a.a.c;
        boolean notParticipant = false;
        if (((Throwable) obj) instanceof ApiServiceException) {
            ApiErrorResponse apiErrorResponse = ((ApiServiceException) ((Throwable) obj)).response;
            // A response with no body is treated like any other code, so nothing happens.
            if (apiErrorResponse != null) {
                int code = apiErrorResponse.getCode();
                if (30013 == code) {
                    notParticipant = true;
                }
            }
            // Shows the not-participant message and removes that participant from the viewer list,
            // so the list no longer shows them.
            if (notParticipant) {
                j.h.a.d.f.n.t.b.M1(this.activity, R.string.liveroom_failed_reason_not_participant, 0, 2);
                ViewerListDialogFragment.getViewModel(this.fragment).removeViewer(this.participantInfo.getParticipantId());
            }
        }
    }
}
