/*
 * Filters a team member list down to the members whose getLeader() is false. It returns a new
 * ArrayList in the original order and leaves the input untouched; INSTANCE holds no state.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.TeamMemberInfo;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class NonLeaderMemberMapper<T, R> implements Function<List<TeamMemberInfo>, List<TeamMemberInfo>> {
    public static final NonLeaderMemberMapper INSTANCE = new NonLeaderMemberMapper<>();

    public NonLeaderMemberMapper() {
    }

    @Override
    public List<TeamMemberInfo> apply(List<TeamMemberInfo> list) {
        if (list != null) {
            Iterable<TeamMemberInfo> iterable = list;
            Collection<TeamMemberInfo> arrayList = new ArrayList<>();
            for (TeamMemberInfo teamMemberInfo : iterable) {
                // Example: members [A as leader, B, C] give [B, C]; an empty list gives an empty
                // list.
                if (!teamMemberInfo.getLeader()) {
                    arrayList.add(teamMemberInfo);
                }
            }
            return (List<TeamMemberInfo>) arrayList;
        }
        // A null list fails this check and throws.
        Intrinsics.checkNotNullParameter(list, "members");
        throw null;
    }
}
