package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * 심플 별 정보
 * @param currentStars 현재 별 개수
 * @param totalReceivedStars 총 획득한 별 개수
 * @param version 버전
 */
data class SimpleStarInfo(
        /**
         * 현재 별 개수
         */
        val currentStars: Long,
        /**
         * 총 획득한 별 개수
         */
        val totalReceivedStars: Long,
        /**
         * 버전
         */
        val version: Long
) : Serializable
