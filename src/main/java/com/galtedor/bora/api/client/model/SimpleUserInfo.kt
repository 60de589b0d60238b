package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * 심플 유저 정보
 * @param hakunaId 하쿠나아이디
 * @param displayName 표시명
 * @param profileImageUrl 프로필이미지url
 * @param profileThumbnailUrl 프로필썸네일url
 * @param deleted 삭제여부
 * @param userLevel 유저레벨
 * @param decoration 장식
 * @param receivedStars 받은별
 * @param consumedDiamonds 소모한다이아몬드
 * @param userId 유저아이디
 * @param starRanking 별랭킹
 * @param diamondRanking 다이아몬드랭킹
 * @param team 팀
 */
data class SimpleUserInfo(
        /**
         * 하쿠나아이디
         */
        val hakunaId: String,
        /**
         * 표시명
         */
        val displayName: String,
        /**
         * 프로필이미지url
         */
        val profileImageUrl: String,
        /**
         * 프로필썸네일url
         */
        val profileThumbnailUrl: String,
        /**
         * 삭제여부
         */
        val deleted: Boolean,
        /**
         * 유저레벨
         */
        val userLevel: SimpleUserLevelInfo,
        /**
         * 장식
         */
        val decoration: UserDecorationInfo,
        /**
         * 받은별
         */
        val receivedStars: Long,
        /**
         * 소모한다이아몬드
         */
        val consumedDiamonds: Long,
        /**
         * 유저아이디
         */
        val userId: Long,
        /**
         * 별랭킹
         */
        val starRanking: Int?= null,
        /**
         * 다이아몬드랭킹
         */
        val diamondRanking: Int?= null,
        /**
         * 팀
         */
        val team: SimpleTeamInfo?= null
) : Serializable
