package app.team.rx;

import static org.junit.Assert.assertEquals;

import com.galtedor.bora.api.client.model.TeamMemberInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The "add member" cell: shown only to the leader, only while the team has a free slot, only where enabled. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TeamMemberAdapter2Test {

    private static final TeamMemberAdapter2.MemberActionListener NO_ACTIONS = new TeamMemberAdapter2.MemberActionListener() {
        @Override
        public void onMemberClick(TeamMemberInfo member) {
        }

        @Override
        public void onAddMemberClick() {
        }
    };

    /** The count reads only how many members there are, so the rows themselves stay empty here. */
    private static TeamMemberAdapter2 adapter(boolean showAddMember, int members, int max, boolean leader) {
        TeamMemberAdapter2 adapter = new TeamMemberAdapter2(NO_ACTIONS, showAddMember);
        for (int i = 0; i < members; i++) {
            adapter.items.add(null);
        }
        adapter.maxMemberCount = max;
        adapter.isCurrentUserLeader = leader;
        return adapter;
    }

    @Test
    public void leaderWithFreeSlotGetsTheAddCell() {
        TeamMemberAdapter2 adapter = adapter(true, 3, 5, true);
        assertEquals(4, adapter.getItemCount());
        assertEquals(0, adapter.getItemViewType(2));
        assertEquals(1, adapter.getItemViewType(3));
    }

    @Test
    public void noAddCellForMembersFullTeamsOrWhenDisabled() {
        assertEquals(3, adapter(true, 3, 5, false).getItemCount());
        assertEquals(5, adapter(true, 5, 5, true).getItemCount());
        assertEquals(3, adapter(false, 3, 5, true).getItemCount());
    }
}
