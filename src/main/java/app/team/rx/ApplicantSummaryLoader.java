/*
 * Maps an incoming team id to a Single of ApplicantSummaryInfo, using the TeamApi of the captured
 * TeamActivityLoader. When the captured $teamId is null it calls summaryWaitingApplications for
 * the incoming id; otherwise it emits a summary for the incoming id with 0L and makes no request.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.ApplicantSummaryInfo;
import com.galtedor.bora.api.client.service.TeamApi;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicantSummaryLoader<T, R> implements Function<Long, io.reactivex.Single<ApplicantSummaryInfo>> {
    public final Long $teamId;
    public final TeamActivityLoader this$0;

    public ApplicantSummaryLoader(TeamActivityLoader teamActivityLoader, Long l) {
        this.this$0 = teamActivityLoader;
        this.$teamId = l;
    }

    @Override
    public io.reactivex.Single<ApplicantSummaryInfo> apply(Long l) {
        if (l != null) {
            TeamApi access$getTeamApi$p = this.this$0.getTeamApi();
            long longValue = l.longValue();
            Long l2 = this.$teamId;
            if (l2 == null) {
                // onErrorReturn routes a failed request through ApplicantSummaryFactory, built
                // with the incoming id l, so an error still yields a summary for the requested
                // team.
                return access$getTeamApi$p.summaryWaitingApplications(longValue).onErrorReturn(new ApplicantSummaryFactory<>(l));
            }
            return io.reactivex.Single.just(new ApplicantSummaryInfo(l.longValue(), 0L));
        }
        Intrinsics.checkNotNullParameter(l, "teamId");
        throw null;
    }
}
