/*
 * Hands each emitted list to the captured TeamMemberAdapter through replaceItems, using the
 * adapter by its BaseListAdapter type.
 */
package app.team.rx;

import app.list.BaseListAdapter;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ApplicationListConsumer<T> implements Consumer<List> {
    public final TeamMemberAdapter $presenter;

    public ApplicationListConsumer(TeamMemberAdapter teamMemberAdapter) {
        this.$presenter = teamMemberAdapter;
    }

    @Override
    public void accept(List list) {
        BaseListAdapter teamMemberAdapter = this.$presenter;
        // A null list fails this check and throws before the adapter is touched.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        teamMemberAdapter.replaceItems(list);
    }
}
