package app.live.room;

import java.util.List;

import q3.a.d0.f;

public final class ListRefreshConsumer<T> implements f {
    public final FollowerInviteAdapter owner;

    /**
     * Clears before adding, so the adapter holds exactly the emitted list. It then notifies
     * observers and calls loadMore(50).
     */
    @Override
    public void accept(Object o) {
        List list = (List) o;
        FollowerInviteAdapter adapter = this.owner;
        adapter.items.clear();
        adapter.items.addAll(list);
        adapter.mObservable.b();
        adapter.loadMore(50);
    }

    public ListRefreshConsumer(FollowerInviteAdapter owner) {
        this.owner = owner;
    }
}
