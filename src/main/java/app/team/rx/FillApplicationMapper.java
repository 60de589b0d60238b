/*
 * Turns a team id into a Single that runs the view model's teamApi.fillOutTeamApplication for that
 * id and emits the same id once the Completable completes.
 */
package app.team.rx;

public final class FillApplicationMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final TeamViewModel viewModel;

    public FillApplicationMapper(TeamViewModel teamViewModel) {
        this.viewModel = teamViewModel;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Long l = (Long) obj;
        if (l != null) {
            return this.viewModel.teamApi.fillOutTeamApplication(l).toSingleDefault(l);
        }
        // A null id makes this Kotlin check throw.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(l, "it");
        throw null;
    }
}
