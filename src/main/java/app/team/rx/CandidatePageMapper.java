/*
 * Converts one invitation-candidate response into a PagedListLoader.LoadResult with a String
 * cursor, so candidate lists page the same way as the activity timeline.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.TeamInvitationCandidateInfo;
import com.galtedor.bora.api.client.model.TeamInvitationCandidateInfoListResponse;

import java.util.List;

import app.data.PagedListLoader;
import io.reactivex.functions.Function;

public final class CandidatePageMapper<T, R> implements Function<T, R> {
    public static final CandidatePageMapper<TeamInvitationCandidateInfoListResponse, PagedListLoader.LoadResult<String, TeamInvitationCandidateInfo>> INSTANCE = new CandidatePageMapper<>();

    @Override
    public final R apply(T value) {
        TeamInvitationCandidateInfoListResponse it = (TeamInvitationCandidateInfoListResponse) value;
        // hasMore is the negation of the last flag, and the candidate list goes straight into the
        // result without wrapping each item.
        boolean hasMore = !it.getLast();
        String cursor = it.getCursor();
        List candidates = it.getCandidates();
        return (R) new PagedListLoader.LoadResult<>(hasMore, cursor, candidates);
    }
}
