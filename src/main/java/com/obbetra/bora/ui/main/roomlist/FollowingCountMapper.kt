/*
 * Reads followingCount from a ProfileResponse; RoomListFragment maps profile emissions through it
 * and then applies distinctUntilChanged, so the following list refreshes only when the count
 * changes.
 */
package com.obbetra.bora.ui.main.roomlist

import com.galtedor.bora.api.client.model.ProfileResponse
import io.reactivex.functions.Function

class FollowingCountMapper private constructor() : Function<ProfileResponse, Any?> {
    override fun apply(profileResponse: ProfileResponse): Any? {
        return profileResponse.followingCount
    }

    companion object {
        val INSTANCE = FollowingCountMapper()
    }
}
