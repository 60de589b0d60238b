/*
 * Receives a list from a stream and hands it whole to the timeline adapter's setItems.
 */
package app.team.rx;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ApplicantListConsumer implements Consumer<List> {

    public final TeamTimelineAdapter listener;

    public ApplicantListConsumer(TeamTimelineAdapter listener) {
        this.listener = listener;
    }

    @Override
    public void accept(List it) {
        TeamTimelineAdapter adapter = listener;
        // A null list fails this check and throws, so setItems is not reached with null.
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        adapter.setItems(it);
    }
}
