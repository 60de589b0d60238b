/*
 * Error consumer used when leaving a room as a guest. It logs the Throwable through Timber with
 * its stack trace and shows the common error toast on the held activity, whatever the error type.
 */
package app.live.room;

import androidx.fragment.app.FragmentActivity;

import com.obbetra.bora.R;

import io.reactivex.functions.Consumer;

public final class LeaveGuestErrorHandler<T> implements Consumer {
    public final FragmentActivity activity;

    @Override
    public void accept(Object obj) {
        FragmentActivity fragmentActivity = this.activity;
        Throwable th = (Throwable) obj;
        timber.log.Timber.Tree logTree = timber.log.Timber.asTree();
        timber.log.Timber.e(th, "leaveLiveRoomGuest error:");
        shared.helper.android.data.format.common.util.FormatUtils.showToast(fragmentActivity, R.string.error_message_common);
    }

    public LeaveGuestErrorHandler(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }
}
