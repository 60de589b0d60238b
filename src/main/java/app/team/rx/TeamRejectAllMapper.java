/*
 * Maps each Long to the team API's rejectAllApplications call for that value and returns the
 * call's result unchanged.
 */
package app.team.rx;

import io.reactivex.functions.Function;

public final class TeamRejectAllMapper<T, R> implements Function<T, R> {
    public final TeamViewModel viewModel;

    @Override
    public Object apply(Object obj) {
        Long l = (Long) obj;
        return this.viewModel.teamApi.rejectAllApplications(l);
    }

    public TeamRejectAllMapper(TeamViewModel teamViewModel) {
        this.viewModel = teamViewModel;
    }
}
