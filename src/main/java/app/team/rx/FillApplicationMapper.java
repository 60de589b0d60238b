package app.team.rx;

public final class FillApplicationMapper<T, R> implements q3.a.d0.j_2 {
    public final TeamViewModel viewModel;

    public FillApplicationMapper(TeamViewModel teamViewModel) {
        this.viewModel = teamViewModel;
    }

    @Override // q3.a.d0.j_2
    public final Object apply(Object obj) {
        Long l = (Long) obj;
        // A null id throws before any request is built; otherwise the fill-out request uses this
        // id.
        if (l != null) {
            return this.viewModel.teamApi.fillOutTeamApplication(l).M(l);
        }
        j2.y.d.i.j("it");
        throw null;
    }
}
