/*
 * Pages through one team's applicants: each fetchPage asks the team API for the page after
 * nextCursor and maps it with TeamApplicantPageMapper.
 */
package app.team.rx

import app.api.ApiClient
import app.data.PagedListLoader
import com.galtedor.bora.api.client.model.TeamApplicantInfo
import com.galtedor.bora.api.client.service.TeamApi

class TeamApplicantsCall(private val teamId: Long) : PagedListLoader<String?, TeamApplicantInfo>(null) {
    override fun fetchPage(nextCursor: String?) = ApiClient.createApi(TeamApi::class.java).getApplications(teamId, nextCursor).map(TeamApplicantPageMapper.INSTANCE)
}
