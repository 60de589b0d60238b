/*
 * Maps a Boolean to a Single that first runs the leave-team Completable, built from the view
 * model's team id stream through TeamLeaveMapper.
 */
package app.team.rx;

import com.obbetra.bora.ui.team.TeamMainFragment;

/**
 * 팀 탈퇴 요청이 끝나면 받은 값을 그대로 내보낸다.
 */
public final class LeaveTeamMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final TeamMainFragment fragment;

    public LeaveTeamMapper(TeamMainFragment teamMainFragment) {
        this.fragment = teamMainFragment;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            TeamViewModel viewModel = this.fragment.getVm();
            // flatMapCompletable runs TeamLeaveMapper's Completable for each team id;
            // toSingleDefault emits only after it completes, so a failed leave arrives as an error
            // instead.
            io.reactivex.Completable completable = viewModel.observeTeamId().flatMapCompletable(new TeamLeaveMapper<>(viewModel));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(completable, "observeCheckTeamId()\n   …{ teamApi.leaveTeam(it) }");
            return completable.toSingleDefault(bool);
        }
        // A null Boolean makes this check throw.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bool, "it");
        throw null;
    }
}
