package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * 심플 티어 정보
 * @param type 유형
 * @param name 명칭
 * @param primaryColor 컬러코드
 * @param order 순서
 * @param crown 크라운정보
 */
data class SimpleTierInfo(
        /**
         * 유형
         */
        val type: String,
        /**
         * 명칭
         */
        val name: String,
        /**
         * 컬러코드
         */
        val primaryColor: String,
        /**
         * 순서
         */
        val order: Int,
        /**
         * 크라운정보
         */
        val crown: CrownInfo?= null
) : Serializable
