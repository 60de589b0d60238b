/*
 * Error fallback for the applicant summary request: it turns any non-null Throwable into an
 * ApplicantSummaryInfo for the captured team id with 0L as its second value, so the stream goes on
 * instead of failing.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.ApplicantSummaryInfo;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicantSummaryFactory<T, R> implements Function<Throwable, ApplicantSummaryInfo> {
    public final Long $teamId;

    public ApplicantSummaryFactory(Long l) {
        this.$teamId = l;
    }

    @Override
    public ApplicantSummaryInfo apply(Throwable th) {
        if (th != null) {
            // The captured id must be non-null here; this check throws before the unboxing below.
            Intrinsics.checkNotNullExpressionValue(this.$teamId, "teamId");
            return new ApplicantSummaryInfo(this.$teamId.longValue(), 0L);
        }
        Intrinsics.checkNotNullParameter(th, "it");
        throw null;
    }
}
