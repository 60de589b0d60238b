/*
 * Pushes each updated invitation from a stream into the timeline adapter through updateInvitation,
 * one item at a time instead of replacing the list.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.TeamInvitationInfo;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class TeamInvitationInfoConsumer2 implements Consumer<TeamInvitationInfo> {

    public final TeamTimelineAdapter presenter;

    public TeamInvitationInfoConsumer2(TeamTimelineAdapter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(final TeamInvitationInfo it) {
        String message = "observeTeamInvitationInfoUpdate onNext:" + it;
        TeamTimelineAdapter adapter = presenter;
        // A null invitation throws here, so updateInvitation always receives an item.
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        adapter.updateInvitation(it);
    }
}
