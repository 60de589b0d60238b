package app.team.rx

import app.core.PagedList
import app.data.PagedListLoader
import com.galtedor.bora.api.client.model.TeamActivityInfo
import com.galtedor.bora.api.client.service.TeamApi
import io.reactivex.Single

/**
 * Paging starts from a null cursor.
 */
internal class TeamActivityLoader(
    private val teamApi: TeamApi,
    teamIds: Single<Long>
) : PagedListLoader<Long?, TeamActivityInfo>(null) {

    private val teamIdObservable: Single<Long> = q3.a.e0.e.f.b(teamIds)

    override fun fetchPage(cursor: Long?): Single<PagedList<TeamActivityInfo>> {
        val activities = teamApi.getTeamActivities(cursor)
        val teamTimeline = teamIdObservable.flatMap(TeamActivityFlatMapper(this, cursor))
        // Both requests use the same cursor. Their results are combined into one page.
        return q3.a.h0.a.q4(activities, teamTimeline)
            .map(ActivityListMapper.instance)
    }
}
