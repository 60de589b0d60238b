package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 *  반환된 blocked 가 true 이면 디바이스 차단을 의미한다.
 */
data class DeviceBlockCheckResponse(
    val blocked: Boolean
) : Serializable
