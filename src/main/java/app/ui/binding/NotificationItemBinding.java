/*
 * Holds the title, avatar, unread dot, message and time views of a notification row for data
 * binding, and declares setNotification for the NotificationInfo the row shows.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.NotificationInfo;

public abstract class NotificationItemBinding extends ViewDataBinding {

    public final TextView titleText;
    public final SimpleDraweeView avatarImage;
    public final View unreadDot;
    public final TextView messageText;
    public final TextView timeText;
    /**
     * Bound variable for setNotification; it starts null.
     */
    public NotificationInfo notification;

    /**
     * Forwards source, root and localFieldCount to ViewDataBinding and keeps the five views.
     */
    public NotificationItemBinding(Object source, View root, int localFieldCount, TextView titleText, SimpleDraweeView avatarImage, View unreadDot, TextView messageText, TextView timeText) {
        super(source, root, localFieldCount);
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.unreadDot = unreadDot;
        this.messageText = messageText;
        this.timeText = timeText;
    }

    public abstract void setNotification(NotificationInfo notification);
}
