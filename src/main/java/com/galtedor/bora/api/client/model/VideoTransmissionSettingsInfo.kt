package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * 스트리머의 전송 설정 정보
 * @property slotLayout 슬롯 레이아웃
 * @property slots 슬롯 목록
 * @property resolution 해상도
 * @property bitrates 전송 bitrate 설정
 */
data class VideoTransmissionSettingsInfo(
        val slotLayout: String,
        val slots: List<Int>,
        val resolution: ResolutionInfo,
        val bitrates: List<BitrateInfo>
): Serializable
