package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.live.room.FollowerInviteAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A click in a follower row of the invite dialog: kind 0 (the profile) opens the follower's
 * profile, kind 1 (the invite button) invites the follower. A row no longer in the list is ignored.
 */
public final class FollowerInviteClickAction implements Function1<View, Unit> {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final FollowerInviteAdapter adapter;

    public FollowerInviteClickAction(int kind, RecyclerView.ViewHolder holder, FollowerInviteAdapter adapter) {
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public Unit invoke(View view) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return Unit.INSTANCE;
        }
        if (kind == 0) {
            adapter.listener.onInviteClick(adapter.items.get(position));
        } else {
            adapter.listener.onInviteStatusChanged(adapter.items.get(position), position);
        }
        return Unit.INSTANCE;
    }
}
