/*
 * Maps a Boolean to the team deletion call, turned into a Single that emits that same Boolean once
 * the deletion completes.
 */
package app.team.rx;

import com.obbetra.bora.ui.team.TeamMainFragment;
import io.reactivex.functions.Function;

public final class TeamDeleteMapper<T, R> implements Function<T, R> {
    public final TeamMainFragment fragment;

    @Override
    public Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        return this.fragment.getVm().teamApi.deleteTeam().toSingleDefault(bool);
    }

    public TeamDeleteMapper(TeamMainFragment teamMainFragment) {
        this.fragment = teamMainFragment;
    }
}
