/*
 * Holds one user's entry for three periods, each defaulting to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class RankingUserResponse(
    val alltime: RankingUserInfo? = null,
    val weekly: RankingUserInfo? = null,
    val daily: RankingUserInfo? = null
) : Serializable
