/*
 * Replaces a FollowerInviteAdapter's items with each emitted list and notifies the adapter of the
 * change.
 */
package app.live.room;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class ListRefreshConsumer<T> implements Consumer<Object> {
    public final FollowerInviteAdapter owner;

    @Override
    public void accept(Object o) {
        List list = (List) o;
        FollowerInviteAdapter adapter = this.owner;
        // The list is cleared first so the new list replaces the old one instead of being
        // appended; an empty list empties the adapter.
        adapter.items.clear();
        adapter.items.addAll(list);
        adapter.notifyDataSetChanged();
        adapter.notifyChangedAt(50);
    }

    public ListRefreshConsumer(FollowerInviteAdapter owner) {
        this.owner = owner;
    }
}
