package com.galtedor.bora.api.client.model

import java.io.Serializable

// 스토어 아이템 전시 정보
data class StoreItemDisplayInfo(
    val displayed: Boolean,
    val displayStartAt: Long? = null,
    val displayEndAt: Long? = null,
) : Serializable
