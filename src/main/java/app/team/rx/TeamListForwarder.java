/*
 * Hands each emitted list to the timeline adapter's setItems. A null list fails the Kotlin
 * expression check before it reaches the adapter.
 */
package app.team.rx;

import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class TeamListForwarder<T> implements Consumer {
    public final TeamTimelineAdapter target;

    public TeamListForwarder(TeamTimelineAdapter teamTimelineAdapter) {
        this.target = teamTimelineAdapter;
    }

    @Override
    public void accept(Object obj) {
        List list = (List) obj;
        TeamTimelineAdapter adapter = this.target;
        Intrinsics.checkExpressionValueIsNotNull(list, "it");
        adapter.setItems(list);
    }
}
