package app.team.rx

import app.api.ApiService
import app.core.PagedList
import app.data.PagedListLoader
import com.galtedor.bora.api.client.model.TeamInvitationInfo
import com.galtedor.bora.api.client.service.TeamApi
import io.reactivex.Single

/**
 * Invitations are paged by a Long cursor, and the first page is requested with a null cursor.
 */
class TeamInvitationLoader : PagedListLoader<Long?, TeamInvitationInfo>(null) {

    override fun fetchPage(cursor: Long?): Single<PagedList<TeamInvitationInfo>> {
        return ApiService.get<TeamApi>()
            .getTeamInvitations(cursor)
            .map(TeamInvitationPageMapper.instance)
    }
}
