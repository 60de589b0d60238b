/*
 * Converts one page of the applicant list response into a LoadResult holding whether more pages
 * exist, the key for the next page, and the page's applicants.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.TeamApplicantInfo;
import com.galtedor.bora.api.client.model.TeamApplicantInfoListResponse;

import app.data.PagedListLoader.LoadResult;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class TeamApplicantPageMapper<T, R> implements Function<TeamApplicantInfoListResponse, LoadResult<String, TeamApplicantInfo>> {

    public static final TeamApplicantPageMapper INSTANCE = new TeamApplicantPageMapper<>();

    @Override
    public LoadResult<String, TeamApplicantInfo> apply(TeamApplicantInfoListResponse response) {
        if (response != null) {
            // The response's cursor object supplies both the more-pages flag and the next-page
            // key; the applicant list is passed along as received.
            return new LoadResult<>(
                response.getCursor().getHasNext(),
                response.getCursor().getNext(),
                response.getTeamApplicantsList()
            );
        }
        // A null response fails the null check and throws.
        Intrinsics.checkNotNullParameter(response, "it");
        throw null;
    }
}
