/*
 * A serializable page of follower entries, with last flagging the final page.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class FollowerInviteAvailabilityInfoList(
    val followers: List<FollowerInviteAvailabilityInfo>,
    val last: Boolean,
    val cursor: String? = null
):Serializable
