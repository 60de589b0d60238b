/*
 * Error consumer for joining a live room. API errors show a toast, choosing the room-not-found
 * message for error code 30005 and a generic failure message otherwise; every error, API or not,
 * then sends EntryFlagged(false) to the fragment.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.api.ApiServiceException;
import app.ui.common.EntryOutcome;
import io.reactivex.functions.Consumer;

public final class JoinRoomErrorHandler implements Consumer {
    public final LiveRoomFragment fragment;

    public JoinRoomErrorHandler(LiveRoomFragment liveRoomFragment) {
        this.fragment = liveRoomFragment;
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        String message = "broker " + th;
        // Other throwable types show no toast but still reach the dispatch below.
        if (th instanceof ApiServiceException) {
            ApiErrorResponse apiErrorResponse = ((ApiServiceException) th).errorResponse;
            Integer num = null;
            // A missing error response leaves the code null, which selects the generic message.
            if (apiErrorResponse != null) {
                num = apiErrorResponse.getCode();
            }
            int messageRes = R.string.error_join_room_failed;
            if (num != null && num.intValue() == 30005) {
                messageRes = R.string.error_join_room_room_not_found;
            }
            androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
            // Without an attached activity the toast is skipped; the entry outcome is still
            // dispatched.
            if (activity != null) {
                shared.helper.android.data.format.common.util.FormatUtils.showToast(activity, messageRes);
            }
        }
        LiveRoomFragment.dispatchEvent(this.fragment, new EntryOutcome.EntryFlagged(false));
    }
}
