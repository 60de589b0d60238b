/*
 * Converts a page of invitation results into a LoadResult for the paged timeline. The response's
 * last flag is inverted into hasNext, its cursor is passed on, and each invitation is wrapped in a
 * TeamTimelineEntry in the same order. Example: last false, cursor 30 and three invitations give
 * LoadResult(true, 30, three entries); an empty page gives an empty list.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.TeamInvitationInfo;
import com.galtedor.bora.api.client.model.TeamInvitationInfoListResponse;

import app.data.PagedListLoader.LoadResult;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class TeamInvitationPageMapper<T, R> implements Function<TeamInvitationInfoListResponse, LoadResult<Long, TeamTimelineEntry>> {

    public static final TeamInvitationPageMapper INSTANCE = new TeamInvitationPageMapper<>();

    @Override
    public LoadResult<Long, TeamTimelineEntry> apply(TeamInvitationInfoListResponse response) {
        if (response == null) {
            // A null response fails the null check and throws.
            Intrinsics.checkNotNullParameter(response, "it");
            throw null;
        } else {
            boolean hasNext = !response.getLast();
            Long cursor = response.getCursor();
            Iterable invitations = response.getInvitations();
            // Sized from the source when it is a collection, otherwise starting at capacity 10.
            Collection entries = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(invitations, 10));
            Iterator iterator = invitations.iterator();
            while (iterator.hasNext()) {
                TeamInvitationInfo info = (TeamInvitationInfo) iterator.next();
                entries.add(new TeamTimelineEntry(info));
            }

            return new LoadResult(hasNext, cursor, (List) entries);
        }
    }
}
