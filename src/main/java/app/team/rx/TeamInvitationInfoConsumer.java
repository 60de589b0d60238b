/*
 * Applies each TeamInvitationInfo update to TeamTimelineAdapter through updateInvitation.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.TeamInvitationInfo;

public final class TeamInvitationInfoConsumer<T> implements io.reactivex.functions.Consumer {
    /**
     * The adapter that receives every update; set once in the constructor.
     */
    public final TeamTimelineAdapter handler;

    public TeamInvitationInfoConsumer(TeamTimelineAdapter teamTimelineAdapter) {
        this.handler = teamTimelineAdapter;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        TeamInvitationInfo teamInvitationInfo = (TeamInvitationInfo) obj;
        String message = "observeTeamInvitationInfoUpdate onNext:" + teamInvitationInfo;
        TeamTimelineAdapter teamTimelineAdapter = this.handler;
        // A null update throws here, so updateInvitation only receives non-null info.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(teamInvitationInfo, "it");
        teamTimelineAdapter.updateInvitation(teamInvitationInfo);
    }
}
