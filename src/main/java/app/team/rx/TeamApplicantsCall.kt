package app.team.rx

import app.api.ApiService
import app.data.PagedListLoader
import com.galtedor.bora.api.client.service.TeamApi

class TeamApplicantsCall(private val teamId: Long) : PagedListLoader<TeamApplicant>(null) {
    /**
     * Each page is fetched by cursor, then mapped through TeamApplicantPageMapper.
     */
    override fun loadPage(nextCursor: String) = ApiService.get<TeamApi>().getApplications(teamId, nextCursor).map(TeamApplicantPageMapper)
}
