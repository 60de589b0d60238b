package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * 하쿠나 FCM 메시지 수신 시 들어오는 payload에 대한 표준 정의
 */
data class FcmMessageData(
        // 메시지 고유 ID
        val messageId: String,
        // 해당 메시지의 분류 타입
        val type: String,
        // 메시지 타이틀
        val title: String,
        // 메시지 바디
        val body: String,
        // 메시지 수신하는 안드로이드 기기 버전 하한선 규정
        val minAndroidVersionCode: String,
        // 메시지 수신하는 iOS 기기 버전 하한선 규정
        val minIosVersionCode: String,
        // 실제 deep link 대상은 여기에서 정의
        val deepLink: String? = null,
        // remote icon이 필요한 경우 여기에서 정의
        val iconUrl: String? = null,
        // 메시지의 서브 타입
        val subType: String? = null
) : Serializable
