/*
 * Turns each incoming Long into the team API call that rejects the applicant given at
 * construction. The incoming value is passed as the first argument of rejectTeamApplication.
 */
package app.team.rx;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class RejectApplicationMapper<T, R> implements Function<T, R> {
    public final TeamViewModel presenter;
    public final long applicantId;

    public RejectApplicationMapper(TeamViewModel teamViewModel, long j) {
        this.presenter = teamViewModel;
        this.applicantId = j;
    }

    @Override
    public Object apply(Object obj) {
        Long l = (Long) obj;
        if (l == null) {
            Intrinsics.checkNotNullParameter(l, "it");
            throw null;
        }
        return this.presenter.teamApi.rejectTeamApplication(l, this.applicantId);
    }
}
