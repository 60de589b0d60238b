/*
 * Shows notification entries in a RecyclerView. Each row is inflated with data binding from
 * item_notification_center and bound to one NotificationInfo from the items list. Every created
 * row gets a throttled click handler that holds both its view holder and this adapter. The list is
 * filled from outside by replacing items and notifying the adapter, and the click listener given
 * to the constructor is kept in a public field.
 */
package app.notification;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.animation2.ObservableAdapter;
import app.data.DateFormatter;
import app.ui.binding.NotificationItemBinding;
import com.galtedor.bora.api.client.model.NotificationInfo;
import com.obbetra.bora.R;

import java.util.ArrayList;

public final class NotificationAdapter extends ObservableAdapter {
    public final NotificationClickListener listener;
    /**
     * Backing list read by getItemCount and onBindViewHolder. Nothing here notifies the adapter,
     * so code that replaces its contents must send the notifications itself.
     */
    public final ArrayList<NotificationInfo> items;

    public interface NotificationClickListener {
        void onNotificationClick(NotificationInfo notificationInfo);
    }

    @Override // app.animation2.ObservableAdapter
    public int getItemCount() {
        return this.items.size();
    }

    public NotificationAdapter(NotificationClickListener notificationClickListener) {
        this.listener = notificationClickListener;
        this.items = new ArrayList<>();
    }

    @Override // app.animation2.ObservableAdapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // position must lie within items, or get throws IndexOutOfBoundsException.
        NotificationInfo notificationInfo = this.items.get(position);
        viewHolder.binding.setNotification(notificationInfo);
        TextView textView = viewHolder.binding.messageText;
        View view = viewHolder.itemView;
        Context context = view.getContext();
        // Only after the notification is handed to the binding does messageText get the creation
        // time, formatted by DateFormatter with the row's context.
        textView.setText(DateFormatter.format(context, notificationInfo.getCreatedAt()));
        // Applies the binding at once, so the row shows the new notification during this bind pass
        // rather than on a later frame.
        viewHolder.binding.executePendingBindings();
    }

    @Override // app.animation2.ObservableAdapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToParent false because RecyclerView attaches the row itself.
        ViewHolder viewHolder = new ViewHolder((NotificationItemBinding) androidx.databinding.DataBindingUtil.inflate(
                android.view.LayoutInflater.from(viewGroup.getContext()), R.layout.item_notification_center, viewGroup, false));
        View view = viewHolder.binding.getRoot();
        // The handler is attached once per created holder, not once per bind, so a recycled row
        // that is rebound keeps the same handler.
        shared.helper.android.data.format.common.util.FormatUtils.setOnThrottleClickListener(view, new ReadMarkClickHandler(viewHolder, this));
        return viewHolder;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final NotificationItemBinding binding;

        public ViewHolder(NotificationItemBinding notificationItemBinding) {
            super(notificationItemBinding.getRoot());
            this.binding = notificationItemBinding;
        }
    }
}
