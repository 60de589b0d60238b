package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 *
 * TeamInvitationArrivedFcmEvent 팀 초대 도착 이벤트
 *
 */
data class TeamInvitationArrivedFcmEvent(

  /* 데이터 타입 */
  val type: String,

  /* 메시지 아이디 */
  val messageId: String,

  /* 노티 타이틀 */
  val title: String,

  /* 노티 콘텐츠 */
  val body: String,

  /* 딥 링크 */
  val deepLink: String,

  /* 아이콘 URL */
  val iconUrl: String

) : Serializable {
  companion object {
     /**
      * Expected value of the type field for this event; it equals the class name.
      */
     const val TYPE = "TeamInvitationArrivedFcmEvent"
  }
}
