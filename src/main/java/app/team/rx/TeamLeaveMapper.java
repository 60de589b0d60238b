/*
 * Maps each Long to the team API's leaveTeam call for that value and returns whatever that call
 * returns.
 */
package app.team.rx;

import io.reactivex.functions.Function;

public final class TeamLeaveMapper<T, R> implements Function<T, R> {
    public final TeamViewModel viewModel;

    @Override
    public Object apply(Object obj) {
        Long l = (Long) obj;
        return this.viewModel.teamApi.leaveTeam(l);
    }

    public TeamLeaveMapper(TeamViewModel teamViewModel) {
        this.viewModel = teamViewModel;
    }
}
