/*
 * Handles a tap on a notification row: it passes the item to the adapter's listener, then stores a
 * copy with new set to false and redraws only that row.
 */
package app.notification

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galtedor.bora.api.client.model.NotificationInfo

class ReadMarkClickHandler(private val viewHolder: NotificationAdapter.ViewHolder, private val adapter: NotificationAdapter) : (View) -> Unit {
    override fun invoke(view: View) {
        val adapterPosition = viewHolder.adapterPosition
        // NO_POSITION means the holder is no longer bound to a row, so the tap is ignored.
        if (adapterPosition != RecyclerView.NO_POSITION) {
            val notificationInfo: NotificationInfo = adapter.items[adapterPosition]
            adapter.listener.onNotificationClick(notificationInfo)
            adapter.items[adapterPosition] = notificationInfo.copy(new = false)
            adapter.notifyItemChanged(adapterPosition)
        }
    }
}
