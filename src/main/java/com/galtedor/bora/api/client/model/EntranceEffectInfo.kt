package com.galtedor.bora.api.client.model

import java.io.Serializable

data class EntranceEffectInfo(
        val entranceEffectId: Long,
        val effectImageUrl: String, // 효과 이미지
        val profileImageStartedAt: Long, // 프로필 이미지가 나타나기 시작하는 타이밍
        val sizeType: String // 효과 크기 정보
) : Serializable {
    /**
     * Known sizeType values; sizeType itself is an unchecked String, so others may arrive.
     */
    companion object {
        const val SIZE_360_240 = "SIZE_360_240"
        const val SIZE_360_120 = "SIZE_360_120"
    }
}
