package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * 버전 정보
 * @property code 버전 코드
 * @property name 버전 이름
 */
data class Version(
        val code: Int,
        val name: String
): Serializable
