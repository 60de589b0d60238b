/*
 * Pages through team invitations from a null starting cursor, creating the TeamApi on each fetch
 * and mapping responses through TeamInvitationPageMapper.
 */
package app.team.rx

import app.api.ApiClient
import app.data.PagedListLoader
import com.galtedor.bora.api.client.service.TeamApi
import io.reactivex.Single

class TeamInvitationLoader : PagedListLoader<Long?, TeamTimelineEntry>(null) {

    override fun fetchPage(cursor: Long?): Single<PagedListLoader.LoadResult<Long?, TeamTimelineEntry>> {
        return ApiClient.createApi(TeamApi::class.java)
            .getTeamInvitations(cursor)
            .map(TeamInvitationPageMapper.INSTANCE)
    }
}
