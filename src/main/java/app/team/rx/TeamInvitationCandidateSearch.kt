package app.team.rx

import app.api.ApiService
import app.core.PagedList
import app.data.PagedListLoader
import com.galtedor.bora.api.client.model.SimpleUserInfo
import com.galtedor.bora.api.client.service.TeamApi
import io.reactivex.Single

internal class TeamInvitationCandidateSearch : PagedListLoader<String?, SimpleUserInfo>(null) {

    /**
     * Read on each page fetch, so a change affects only pages fetched afterwards.
     */
    var searchQuery: String? = null

    /**
     * A null query is sent as an empty string.
     */
    override fun fetchPage(cursor: String?): Single<PagedList<SimpleUserInfo>> {
        return ApiService.get(TeamApi::class.java)
            .searchTeamInvitationCandidates(searchQuery ?: "", cursor)
            .map(CandidatePageMapper.instance)
    }
}
