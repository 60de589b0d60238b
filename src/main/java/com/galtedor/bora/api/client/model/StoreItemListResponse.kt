package com.galtedor.bora.api.client.model

import java.io.Serializable

// 스토어 아이템 정보 응답 dto
data class StoreItemListResponse(
    val diamonds: Long,
    val entranceEffectList: List<StoreItemProductInfo>,
    val liveBoostList: List<StoreItemProductInfo>,
    val crownList: List<StoreItemProductInfo>,
) : Serializable
