/*
 * Updates the notification center's placeholder when a load result arrives. The title text becomes
 * the network error string for a Failure and the empty-list placeholder for any other state. The
 * state itself is then handed to the binding through setUserModel.
 */
package app.notification;

import android.widget.TextView;

import app.data.ResultState;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.notification.NotificationCenterActivity;
import io.reactivex.functions.Consumer;

public final class NotificationEmptyConsumer<T> implements Consumer {
    public final NotificationCenterActivity activity;

    @Override
    public void accept(Object obj) {
        ResultState resultState = (ResultState) obj;
        TextView textView = this.activity.getBinding().titleView;
        NotificationCenterActivity notificationCenterActivity = this.activity;
        textView.setText(notificationCenterActivity.getString(resultState instanceof ResultState.Failure ? R.string.error_network : R.string.noti_center_empty_placeholder));
        this.activity.getBinding().setUserModel(resultState);
    }

    public NotificationEmptyConsumer(NotificationCenterActivity notificationCenterActivity) {
        this.activity = notificationCenterActivity;
    }
}
