/*
 * Pages through team invitation candidates that match searchQuery, starting from a null cursor. A
 * null query is sent as an empty string, and CandidatePageMapper turns each response into a page
 * result.
 */
package app.team.rx

import app.api.ApiClient
import app.data.PagedListLoader
import com.galtedor.bora.api.client.model.TeamInvitationCandidateInfo
import com.galtedor.bora.api.client.service.TeamApi
import io.reactivex.Single

class TeamInvitationCandidateSearch : PagedListLoader<String?, TeamInvitationCandidateInfo>(null) {

    var searchQuery: String? = null

    override fun fetchPage(cursor: String?): Single<PagedListLoader.LoadResult<String?, TeamInvitationCandidateInfo>> {
        return ApiClient.createApi(TeamApi::class.java)
            .searchTeamInvitationCandidates(searchQuery ?: "", cursor)
            .map(CandidatePageMapper.INSTANCE)
    }
}
