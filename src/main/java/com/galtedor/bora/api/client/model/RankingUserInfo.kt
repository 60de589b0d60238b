package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * The last three fields default to null, so they may be left out. Every other field is required
 * and serializes as a String, Long or Int.
 */
data class RankingUserInfo(
    /* 사용자 하쿠나 아이디*/
    val hakunaId: String,
    /* 사용자 이름*/
    val displayName: String,
    /* 사용자 성별*/
    val gender: String,
    /* 사용자 국가코드*/
    val country: String,
    /* 누적량 */
    val amount: Long,
    /* 프로필 이미지 url */
    val profileImageUrl: String,
    /* 프로필 썸네일 url */
    val profileThumbnailUrl: String,
    /* 랭킹 순위 */
    val ranking: Int,
    /* 프로필 장식 url */
    val profileDecorationUrl: String? = null,
    /* 프로필 장식 썸네일 url */
    val compactProfileDecorationUrl: String? = null,
    /* 랭킹 변화 추이 */
    val rankingChanges: Int? = null
) : Serializable {

    companion object {
        const val EMPTY_HAKUNA_ID = "EMPTY_HAKUNA_ID"
    }
}
