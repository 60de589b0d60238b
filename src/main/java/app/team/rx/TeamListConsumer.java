/*
 * Receives a list and replaces the candidate adapter's items with it through BaseListAdapter's
 * replaceItems.
 */
package app.team.rx;

import app.list.BaseListAdapter;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TeamListConsumer<T> implements Consumer<List> {

    public final TeamCandidateAdapter listener;

    public TeamListConsumer(TeamCandidateAdapter listener) {
        this.listener = listener;
    }

    @Override
    public void accept(List it) {
        BaseListAdapter adapter = listener;
        // A null list fails this check and throws before replaceItems.
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        adapter.replaceItems(it);
    }
}
