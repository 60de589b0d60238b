/*
 * Reports a failed request to join a live room as a guest. For API errors, the server error code
 * picks a toast and a join-failure reason, and a LIVE_GUEST_FAIL analytics event is logged with
 * that reason. Other errors show the generic join-guest message, except cancellations, which show
 * nothing.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.obbetra.bora.R;
import com.obbetra.bora.common.analysis.firebase.parameters.JoinFailedReason;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import java.util.concurrent.CancellationException;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import app.api.ApiServiceException;

import io.reactivex.functions.Consumer;

public final class JoinGuestErrorConsumer implements Consumer<Throwable> {
    public final LiveRoomFragment fragment;
    public final androidx.fragment.app.FragmentActivity activity;

    public JoinGuestErrorConsumer(LiveRoomFragment liveRoomFragment, androidx.fragment.app.FragmentActivity activity) {
        this.fragment = liveRoomFragment;
        this.activity = activity;
    }

    @Override
    public void accept(Throwable th) {
        boolean isApiError = th instanceof ApiServiceException;
        // The default message, kept when the API error code matches none of the cases below.
        int i3 = R.string.error_join_guest;
        if (isApiError) {
            ApiServiceException exception = (ApiServiceException) th;
            ApiErrorResponse errorResponse = exception.errorResponse;
            String alertMessage = null;
            Integer num;
            if (errorResponse != null) {
                num = errorResponse.getCode();
            } else {
                num = null;
            }
            ApiErrorResponse alertResponse = exception.errorResponse;
            if (alertResponse != null) {
                alertMessage = alertResponse.getAlertMessage();
            }
            JoinFailedReason joinFailedReason;
            // The server's alert text is used only for code 30014, and only when it is present. It
            // is shown through the fragment's current activity, so a detached fragment shows
            // nothing. Every other toast uses the activity captured at construction.
            if (num == null || num.intValue() != 30014 || alertMessage == null) {
                // 30014 without alert text shows error_join_guest_reported_user. 30017 shows
                // error_guest_slot_not_empty with NOT_EMPTY, 30018 shows error_guest_slot_closed
                // with CLOSE, and 50002 shows error_not_enough_gem. Codes without a named reason,
                // and unknown or missing codes, log OTHER.
                if (num == null || num.intValue() != 30014) {
                    if (num == null || num.intValue() != 30017) {
                        if (num == null || num.intValue() != 30018) {
                            if (num == null || num.intValue() != 50002) {
                                joinFailedReason = JoinFailedReason.OTHER;
                            } else {
                                i3 = R.string.error_not_enough_gem;
                                joinFailedReason = JoinFailedReason.OTHER;
                            }
                        } else {
                            i3 = R.string.error_guest_slot_closed;
                            joinFailedReason = JoinFailedReason.CLOSE;
                        }
                    } else {
                        i3 = R.string.error_guest_slot_not_empty;
                        joinFailedReason = JoinFailedReason.NOT_EMPTY;
                    }
                } else {
                    i3 = R.string.error_join_guest_reported_user;
                    joinFailedReason = JoinFailedReason.OTHER;
                }
                shared.helper.android.data.format.common.util.FormatUtils.showToast(this.activity, i3);
            } else {
                androidx.fragment.app.FragmentActivity activity2 = this.fragment.getActivity();
                if (activity2 != null) {
                    shared.helper.android.data.format.common.util.FormatUtils.showToast(activity2, alertMessage);
                }
                joinFailedReason = JoinFailedReason.OTHER;
            }
            // Only the ApiServiceException path logs the analytics event, once per such error.
            EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.LIVE_GUEST_FAIL, joinFailedReason);
        } else if (!(th instanceof CancellationException)) {
            shared.helper.android.data.format.common.util.FormatUtils.showToast(this.activity, R.string.error_join_guest);
        }
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        StringBuilder sb = new StringBuilder();
        sb.append("requestLiveRoomGuest error:");
        sb.append(th);
    }
}
