package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * 비디오 스트림 정보
 * @property transmissionSettings 전송 설정 값
 * @property bitrates bitrate 정보
 */
data class VideoStreamInfo(
        val transmissionSettings: List<VideoTransmissionSettingsInfo>,
        val bitrates: List<BitrateInfo>? = null
): Serializable
