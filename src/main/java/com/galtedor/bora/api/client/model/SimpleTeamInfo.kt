package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * 심플 팀 정보
 * @param teamId 팀아이디
 * @param teamName 팀명
 * @param symbolUrl 심볼url
 * @param points 포인트
 * @param deleted 삭제여부
 * @param teamPlusType 팀플러스유형
 * @param teamDailyRanking 팀데일리랭킹
 */
data class SimpleTeamInfo(
        /**
         * 팀아이디
         */
        val teamId: Long,
        /**
         * 팀명
         */
        val teamName: String,
        /**
         * 심볼url
         */
        val symbolUrl: String,
        /**
         * 포인트
         */
        val points: Long,
        /**
         * 삭제여부
         */
        val deleted: Boolean,
        /**
         * 팀플러스유형
         */
        val teamPlusType: String?= null,
        /**
         * 팀데일리랭킹
         */
        val teamDailyRanking: Int?= null
) : Serializable
