/*
 * Decides for each row whether the divider decoration draws a divider below a notification row.
 */
package app.notification;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.animation2.DividerDecoration;
import com.obbetra.bora.ui.notification.NotificationCenterActivity;

public final class NotificationDividerFilter extends DividerDecoration {
    // No divider below the last item.
    @Override // app.animation2.DividerDecoration
    public boolean shouldDrawDivider(View view, RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // With no adapter set there is no item count to compare with, so no divider is drawn.
        if (adapter == null) {
            return false;
        }
        // getChildAdapterPosition returns -1 for a view without an adapter position, such as one
        // being removed, and such views get no divider.
        int position = recyclerView.getChildAdapterPosition(view);
        boolean draw = true;
        if (position == -1) {
            return false;
        }
        // With 3 items, positions 0 and 1 draw a divider and position 2 does not.
        if (position == adapter.getItemCount() - 1) {
            draw = false;
        }
        return draw;
    }

    public NotificationDividerFilter(NotificationCenterActivity notificationCenterActivity, Context context, int orientation) {
        super(context, orientation);
    }
}
