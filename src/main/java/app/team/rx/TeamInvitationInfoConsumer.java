package app.team.rx;

import com.galtedor.bora.api.client.model.TeamInvitationInfo;

/**
 * Forwards each emitted invitation to the timeline adapter through updateInvitation.
 */
public final class TeamInvitationInfoConsumer<T> implements q3.a.d0.f {
    public final TeamTimelineAdapter handler;

    public TeamInvitationInfoConsumer(TeamTimelineAdapter teamTimelineAdapter) {
        this.handler = teamTimelineAdapter;
    }

    @Override // q3.a.d0.f
    public void accept(Object obj) {
        TeamInvitationInfo teamInvitationInfo = (TeamInvitationInfo) obj;
        w3.a.a.a_2 tree = w3.a.a.c;
        String message = "observeTeamInvitationInfoUpdate onNext:" + teamInvitationInfo;
        TeamTimelineAdapter teamTimelineAdapter = this.handler;
        j2.y.d.i.b(teamInvitationInfo, "it");
        // Each update reaches the adapter as it arrives, in emission order.
        teamTimelineAdapter.updateInvitation(teamInvitationInfo);
    }
}
