/*
 * Loads team timeline pages from a null first cursor. For each cursor, it zips the activity page
 * with an applicant summary built from the team id and maps the pair into a page result. The team
 * id Single is cached, so its source is subscribed once and its value is replayed for every later
 * page.
 */
package app.team.rx

import app.data.PagedListLoader
import com.galtedor.bora.api.client.service.TeamApi
import io.reactivex.Single
import io.reactivex.functions.Function
import com.galtedor.bora.api.client.model.ApplicantSummaryInfo
import com.galtedor.bora.api.client.model.TeamActivityInfoListResponse
import io.reactivex.rxkotlin.Singles

internal class TeamActivityLoader(
    val teamApi: TeamApi,
    teamIds: Single<Long>
) : PagedListLoader<Long?, TeamTimelineEntry>(null) {

    private val teamIdObservable: Single<Long> = teamIds.cache()

    override fun fetchPage(cursor: Long?): Single<PagedListLoader.LoadResult<Long?, TeamTimelineEntry>> {
        val activities = teamApi.getTeamActivities(cursor)
        val teamTimeline = teamIdObservable.flatMap(ApplicantSummaryLoader<Long, ApplicantSummaryInfo>(this, cursor))
        return Singles.zip(activities, teamTimeline)
            .map(ActivityListMapper.INSTANCE as Function<Pair<TeamActivityInfoListResponse, ApplicantSummaryInfo>, PagedListLoader.LoadResult<Long?, TeamTimelineEntry>>)
    }
}
