/*
 * Shows a toast on the notification center for API service errors; any other throwable is silently
 * dropped.
 */
package app.notification;

import app.api.ApiServiceException;
import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.notification.NotificationCenterActivity;
import io.reactivex.functions.Consumer;

public final class NotificationErrorConsumer<T> implements Consumer {
    public final NotificationCenterActivity activity;

    @Override
    public void accept(Object obj) {
        Integer num;
        Throwable error = (Throwable) obj;
        if (error instanceof ApiServiceException) {
            NotificationCenterActivity notificationCenterActivity = this.activity;
            // errorResponse may be null, and so may its code; both cases fall through to the
            // common error message.
            ApiErrorResponse apiErrorResponse = ((ApiServiceException) error).errorResponse;
            if (apiErrorResponse != null) {
                num = apiErrorResponse.getCode();
            } else {
                num = null;
            }
            // Code 110001 selects the team-not-exist toast; any other code, or none, shows the
            // common error message.
            shared.helper.android.data.format.common.util.FormatUtils.showToast(notificationCenterActivity, (num != null && num.intValue() == 110001) ? R.string.toast_team_not_exist : R.string.common_error_message, 0);
        }
    }

    public NotificationErrorConsumer(NotificationCenterActivity notificationCenterActivity) {
        this.activity = notificationCenterActivity;
    }
}
