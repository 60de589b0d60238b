/*
 * Rx consumer that replaces the adapter's whole list with each emitted list, then calls
 * notifyDataSetChanged and notifyChangedAt(50).
 */
package app.profile.premium;

import java.util.List;

public final class BlockedListUpdater<T> implements io.reactivex.functions.Consumer<T> {
    public final BlockedUserAdapter adapter;

    public BlockedListUpdater(BlockedUserAdapter blockedUserAdapter) {
        this.adapter = blockedUserAdapter;
    }

    @Override
    public void accept(Object o) {
        List list = (List) o;
        BlockedUserAdapter blockedUserAdapter = this.adapter;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(list, "it");
        // Clearing first makes every emission a full snapshot rather than an append. An empty list
        // leaves the adapter empty.
        blockedUserAdapter.items.clear();
        blockedUserAdapter.items.addAll(list);
        blockedUserAdapter.notifyDataSetChanged();
        blockedUserAdapter.notifyChangedAt(50);
    }
}
