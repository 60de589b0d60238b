/*
 * Applies an optional team to the main team screen. It refills TeamMemberAdapter2's items, member
 * limit and leader flag from the team, or resets them for an empty Optional, then refreshes the
 * list, collapses the team introduction and posts IntroductionEllipsisRunnable on the item list.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.ProfileResponse;
import com.galtedor.bora.api.client.model.SimpleUserInfo;
import com.galtedor.bora.api.client.model.TeamInfo;
import com.obbetra.bora.ui.team.TeamMainFragment;
import app.data.optional.Optional;
import app.feature.streams.ProfileCache;
import shared.helper.android.data.format.common.util.FormatUtils;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class TeamInfoUpdater<T> implements Consumer<Optional<TeamInfo>> {
    public final TeamMemberAdapter2 $adapter;
    public final TeamMainFragment fragment;

    public TeamInfoUpdater(TeamMainFragment teamMainFragment, TeamMemberAdapter2 teamMemberAdapter2) {
        this.fragment = teamMainFragment;
        this.$adapter = teamMemberAdapter2;
    }

    @Override
    public void accept(Optional<TeamInfo> optional) {
        TeamMemberAdapter2 adapter = this.$adapter;
        TeamInfo teamInfo = (TeamInfo) optional.value;
        // Items are cleared first, so an empty Optional leaves no member rows.
        adapter.items.clear();
        if (teamInfo != null) {
            adapter.items.addAll(teamInfo.getMembers());
            adapter.maxMemberCount = (int) teamInfo.getMaxMemberCount();
            SimpleUserInfo leader = FormatUtils.getLeaderUser(teamInfo);
            String leaderHakunaId = leader != null ? leader.getHakunaId() : null;
            ProfileResponse profile = ProfileCache.INSTANCE.getProfile();
            // The user counts as leader when the leader's hakuna id equals that of the cached
            // profile; areEqual also accepts null on either side.
            adapter.isCurrentUserLeader = Intrinsics.areEqual(leaderHakunaId, profile != null ? profile.getHakunaId() : null);
        } else {
            adapter.maxMemberCount = 0;
            adapter.isCurrentUserLeader = false;
        }
        // This runs after items, maxMemberCount and isCurrentUserLeader are all set, because
        // getItemCount reads all three to decide on the add-member row.
        adapter.notifyDataSetChanged();
        this.fragment.getVm().setTeamIntroductionExpanded(false);
        // Pending bindings run now, so the views show the collapsed introduction before the
        // runnable posted below runs.
        this.fragment.binding.executePendingBindings();
        this.fragment.binding.itemList.post(new IntroductionEllipsisRunnable(this));
    }
}
