package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * TeamInvitationCandidateInfoListResponse 팀 초대 후보 목록
 *
 */
data class TeamInvitationCandidateInfoListResponse(
  /* 후보 목록 */
  val candidates: List<TeamInvitationCandidateInfo>,

  /* 마지막 페이지 여부 */
  val last: Boolean,

  /* 다음 요청에 사용될 커서 값 */
  val cursor: String?=null

) : Serializable
