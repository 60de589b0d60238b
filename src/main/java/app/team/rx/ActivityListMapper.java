/*
 * Turns a pair of one activity page and an applicant summary into one page of timeline entries for
 * the paged list loader. Each activity is wrapped as a TeamTimelineEntry, and when applicants
 * exist the summary becomes an extra entry of its own.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.ApplicantSummaryInfo;
import com.galtedor.bora.api.client.model.TeamActivityInfo;
import com.galtedor.bora.api.client.model.TeamActivityInfoListResponse;

import java.util.ArrayList;

import app.data.PagedListLoader;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class ActivityListMapper<T, R> implements Function<T, R> {
    public static final ActivityListMapper INSTANCE = new ActivityListMapper<>();

    @Override
    public final R apply(T value) {
        Pair pair = (Pair) value;
        TeamActivityInfoListResponse response = (TeamActivityInfoListResponse) pair.getFirst();
        ApplicantSummaryInfo summary = (ApplicantSummaryInfo) pair.getSecond();
        ArrayList<TeamTimelineEntry> entries;
        // A zero count leaves the summary out: 3 activities with a count of 2 give 4 entries, and
        // with a count of 0 give 3.
        if (summary.getCount() > 0L) {
            // The applicant summary goes first, followed by the activities.
            entries = new ArrayList<>(response.getActivities().size() + 1);
            entries.add(new TeamTimelineEntry(summary));
            for (TeamActivityInfo info : response.getActivities()) {
                entries.add(new TeamTimelineEntry(info));
            }
        } else {
            Iterable<TeamActivityInfo> activities = response.getActivities();
            // collectionSizeOrDefault presizes the list to the activity count when the Iterable is
            // a Collection, and to 10 otherwise.
            entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(activities, 10));
            for (TeamActivityInfo info : activities) {
                entries.add(new TeamTimelineEntry(info));
            }
        }

        // A page flagged last means no more pages; the response cursor is handed on as the token
        // for the next load.
        boolean hasMore = !response.getLast();
        Long nextToken = response.getCursor();
        return (R) new PagedListLoader.LoadResult<>(hasMore, nextToken, entries);
    }
}
