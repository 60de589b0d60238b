/*
 * On each profile, stores the profile's team in the team view model and sets the leader flag by
 * comparing the profile's own id with the team leader's id.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.ProfileResponse;
import com.galtedor.bora.api.client.model.SimpleUserInfo;
import com.galtedor.bora.api.client.model.TeamInfo;
import com.obbetra.bora.ui.team.TeamActivity;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import shared.helper.android.data.format.common.util.FormatUtils;

public final class TeamProfileConsumer implements Consumer<ProfileResponse> {

    public final TeamActivity activity;

    public TeamProfileConsumer(TeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(ProfileResponse response) {
        response.getTeam();
        activity.getViewModel().setTeamInfo(response.getTeam());
        TeamViewModel viewModel = activity.getViewModel();
        String hakunaId = response.getHakunaId();
        TeamInfo team = response.getTeam();
        SimpleUserInfo leader;
        String leaderHakunaId;
        // No team, or a team with no leader user, leaves the leader id null.
        if (team != null && (leader = FormatUtils.getLeaderUser(team)) != null) {
            leaderHakunaId = leader.getHakunaId();
        } else {
            leaderHakunaId = null;
        }
        // The user is the leader when the team leader's id matches the profile's own id.
        boolean isLeader = Intrinsics.areEqual(hakunaId, leaderHakunaId);
        viewModel.isLeaderDelegate.setValue(viewModel, TeamViewModel.$$delegatedProperties[1], isLeader);
    }
}
