/*
 * Replaces the symbols shown by a TeamSymbolListAdapter with each emitted list. It clears the
 * adapter's symbols list, adds every element of the new list, then calls notifyDataSetChanged so
 * every row is rebound.
 */
package app.team.rx;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MemberListUpdater<T> implements Consumer<List> {
    public final TeamSymbolListAdapter $memberList;

    public MemberListUpdater(TeamSymbolListAdapter teamSymbolListAdapter) {
        this.$memberList = teamSymbolListAdapter;
    }

    @Override
    public void accept(List list) {
        TeamSymbolListAdapter teamSymbolListAdapter = this.$memberList;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // Clearing and refilling keeps the same list object the adapter reads from, rather than
        // giving it the emitted list.
        teamSymbolListAdapter.symbols.clear();
        teamSymbolListAdapter.symbols.addAll(list);
        teamSymbolListAdapter.notifyDataSetChanged();
    }
}
