package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * Error body returned by the server. Because it implements Serializable it can go through Java
 * serialization. Writing it succeeds only if the errors list object and every FieldError in it are
 * serializable too; otherwise NotSerializableException is thrown. details and alertMessage are
 * null when a caller omits them.
 */
data class ApiErrorResponse(
  val code: Int,
  val message: String,
  val errors: List<FieldError>,
  val details: String? = null,
  val alertMessage: String? = null
) : Serializable {
  /**
   * These codes are const Int values, so they are inlined into callers at compile time. A changed
   * value reaches other modules only after those modules are recompiled. Most codes follow group *
   * 1000 + index; for example, 110_003 is group 110, entry 3. The groups are not listed in numeric
   * order, so go by each value, not by its position. The only negative code is -1_000, so any
   * check that assumes code > 0 skips it.
   */
  companion object {
    // general
    const val ERROR_CODE_SERVER_INTERNAL_ERROR = -1_000 // 예외적인 에러
    /**
     * General codes cover 10_001..10_006 plus 11_000 and 19_000. A test for the 10_xxx group alone
     * misses those last two.
     */
    const val ERROR_CODE_GENERAL_BAD_REQUEST = 10_001 // Bad request, 잘못된 요청
    const val ERROR_CODE_GENERAL_ILLEGAL_STATE = 10_002 // illegal state 오류
    const val ERROR_CODE_GENERAL_BANNED_WORD = 10_003 // 사용할 수 없는 금지단어를 포함한 경우
    const val ERROR_CODE_GENERAL_DEVICE_BLOCKED = 10_004 // 접근이 불가한 단말
    const val ERROR_CODE_GENERAL_PERMISSION_DENIED = 10_005 // 권한 없음
    const val ERROR_CODE_GENERAL_ACCESS_DENIED = 10_006 // 접근 권한이 없는 사용자
    const val ERROR_CODE_GENERAL_VALIDATION_ERROR = 11_000 // Validation 오류
    const val ERROR_CODE_GENERAL_PRECONDITION_FAILED = 19_000 // 어떤 행동을 수행하려고 할 때, 먼저 만족되어야 하는 특정한 조건이 있을 경우.

    // account
    const val ERROR_CODE_ACCOUNT_LOGIN_FAILED = 20_001 // 사용자 로그인 실패시
    const val ERROR_CODE_ACCOUNT_NOT_EXIST = 20_002 // 존재하지 않는 계정인 경우 (탈퇴)
    const val ERROR_CODE_ACCOUNT_USED_USER_ID = 20_003 // 다른 유저가 사용하는 유저아이디일 경우
    const val ERROR_CODE_ACCOUNT_BANNED = 20_004 // 밴된 계정
    const val ERROR_CODE_ACCOUNT_UNDER_AGE = 20_005 // 연령 제한 미만 사용자

    // signup
    const val ERROR_CODE_ACCOUNT_ALREADY_SIGNUP = 21_000

    // deactivation
    const val ERROR_CODE_ACCOUNT_DEACTIVATED = 22_000 // 이미 탈퇴중인 계정

    // friendship
    const val ERROR_CODE_FRIENDSHIP_NOT_FOLLOWING_USER = 40_001 // 팔로잉이 되어있지 않은 사용자를 언팔로잉하려고 할 때
    /**
     * This group and the block codes below share the 40_xxx range: 40_001..40_003 are friendship
     * and 40_004..40_008 are block. A test over 40_000..40_999 therefore matches both.
     */
    const val ERROR_CODE_FRIENDSHIP_SAME_USER = 40_002 // 팔로우 하려는 대상자와 현재 세션 유저가 동일한 경우
    const val ERROR_CODE_FRIENDSHIP_ALREADY_FOLLOWED = 40_003 // 대상자를 이미 팔로우 하고 있는 경우

    // block
    const val ERROR_CODE_BLOCK_NOT_BLOCKED_USER = 40_004 // 차단되어 있지 않은 사용자 차단 해제할 때
    const val ERROR_CODE_BLOCK_ALREADY_BLOCKED_USER = 40_005 // 이미 차단한 사용자를 차단하려고 할 때
    const val ERROR_CODE_BLOCK_SELF = 40_006 // 자신을 차단했을 경우
    const val ERROR_CODE_BLOCKED_USER = 40_007 // 이미 차단당한 상태일 때
    const val ERROR_CODE_BLOCKING_USER = 40_008 // 이미 차단한 일 때

    // wallet
    const val ERROR_CODE_WALLET_NOT_ENOUGH_STAR_AMOUNT = 50_001 // 지갑 잔액 부족
    const val ERROR_CODE_WALLET_NOT_ENOUGH_DIAMOND_AMOUNT = 50_002 // 지갑 다이아 잔액 부족
    const val ERROR_CODE_WALLET_NOT_MEET_STAR_AMOUNT = 50_003 // 스타 교환 최소 금액 미달
    const val ERROR_CODE_WALLET_MUST_WAIT_NEXT_EXCHANGE = 50_004 // 다음 스타 교환까지 대기 필요

    // item
    const val ERROR_CODE_ITEM_ILLEGAL_ITEM = 60_001 // 잘못된 아이템

    // item/gift
    const val ERROR_CODE_ITEM_VOICE_GIFT_NO_VALID_CHARACTER = 60_002 // 음성 메시지에 허용되지 않은 문자열 포함
    /**
     * The voice-gift codes 60_002..60_004 share the 60_xxx range with
     * ERROR_CODE_ITEM_ILLEGAL_ITEM, so the range alone does not tell them apart.
     */
    const val ERROR_CODE_ITEM_VOICE_GIFT_TOO_LONG_MESSAGE = 60_003 // 음성 메시지에 허용된 문자열 길이를 초과 한 경우
    const val ERROR_CODE_ITEM_VOICE_GIFT_TOO_SHORT_MESSAGE = 60_004 // 음성 메시지에 허용된 최소 문자열 길이 미달

    // item/google-play
    const val ERROR_CODE_GOOGLE_PLAY_BAD_PRODUCT_INFO = 70_001 // 지원하지 않는 상품 (이어지는 문자열 코드에 따라 에러 메시지)
    const val ERROR_CODE_GOOGLE_PLAY_BAD_PURCHASE_TOKEN = 70_002 // 유효하지 않은 구매 토큰
    const val ERROR_CODE_GOOGLE_PLAY_FAILED_GOOGLE_API = 70_003 // Google Play API 호출 실패
    const val ERROR_CODE_GOOGLE_PLAY_BAD_ORDER_ID = 70_004 // 유효하지 않은 orderId

    // item/app-store
    const val ERROR_CODE_APP_STORE_BAD_PRODUCT_INFO = 80_001 // 지원하지 않는 상품 (이어지는 문자열 코드에 따라 에러 메시지)
    const val ERROR_CODE_APP_STORE_BAD_TRANSACTION_ID = 80_002 // 유효하지 않은 transactionId
    const val ERROR_CODE_APP_STORE_BAD_PURCHASE_RECEIPT = 80_003 // 유효하지 않은 구매 영수증
    const val ERROR_CODE_APP_STORE_FAILED_APP_STORE_API = 80_004 // App Store API 호출 실패

    // profile
    const val ERROR_CODE_PROFILE_TOO_LONG_STATUS_MESSAGE = 90_001 // 상태 메시지 길이 제한
    const val ERROR_CODE_PROFILE_TOO_LONG_DISPLAY_NAME = 90_002 // 별명 길이 제한

    // fan-board
    const val ERROR_CODE_FAN_BOARD_POST_NOT_EXIST = 100_001 // 셀러브리티 게시판 게시물이 존재하지 않음
    const val ERROR_CODE_FAN_BOARD_POST_NOT_ALLOWED = 100_002 // 셀러브리티 게시판 게시할 수 없음
    const val ERROR_CODE_FAN_BOARD_COMMENT_NOT_EXIST = 100_003 // 셀러브리티 게시판 댓글이 존재하지 않음
    const val ERROR_CODE_FAN_BOARD_COMMENT_NOT_ALLOWED = 100_004 // 셀러브리티 게시판 댓글을 달 수 없을 때
    const val ERROR_CODE_FAN_BOARD_TOO_LONG_POST = 100_005
    const val ERROR_CODE_FAN_BOARD_TOO_LONG_COMMENT = 100_006
    const val ERROR_CODE_FAN_BOARD_TOO_SHORT_POST = 100_007
    const val ERROR_CODE_FAN_BOARD_TOO_SHORT_COMMENT = 100_008

    // team
    const val ERROR_CODE_TEAM_NOT_EXIST = 110_001
    const val ERROR_CODE_TEAM_USER_NOT_JOINED = 110_002
    const val ERROR_CODE_TEAM_USER_ALREADY_JOINED = 110_003
    const val ERROR_CODE_TEAM_USER_NOT_ALLOWED = 110_004
    const val ERROR_CODE_TEAM_USER_NOT_MEMBER = 110_005
    const val ERROR_CODE_TEAM_NAME_ALREADY_EXIST = 110_006
    const val ERROR_CODE_TEAM_NAME_TOO_SHORT = 110_007
    const val ERROR_CODE_TEAM_INVITATION_NOT_EXIST = 110_008
    const val ERROR_CODE_TEAM_INVITATION_EXPIRED = 110_009
    const val ERROR_CODE_TEAM_INVITATION_NOT_ENOUGH_SEAT = 110_010
    const val ERROR_CODE_TEAM_MEMBER_NOT_EXIST = 110_011
    const val ERROR_CODE_TEAM_MEMBER_EXPEL_ONESELF = 110_012
    const val ERROR_CODE_TEAM_NAME_TOO_LONG = 110_013
    const val ERROR_CODE_TEAM_INVITATION_ALREADY_SENT = 110_014
    const val ERROR_CODE_TEAM_INVITATION_NOT_ALLOWED = 110_015
    const val ERROR_CODE_TEAM_SYMBOL_NOT_EXIST = 110_016
    const val ERROR_CODE_TEAM_APPLICATION_NOT_AVAILABLE = 110_017
    const val ERROR_CODE_TEAM_MEMBER_NOT_LEADER = 110_018
    const val ERROR_CODE_USER_HAS_TEAM = 110_019
    const val ERROR_CODE_TEAM_APPLICATION_SUBMITTED = 110_020
    const val ERROR_CODE_TEAM_MEMBER_FULL = 110_021
    const val ERROR_CODE_TEAM_MEMBER_WITH_TEAM_PLUS_IS_FULL = 110_022
    const val ERROR_CODE_TEAM_APPLICATION_NOT_FOUND = 110_023
    const val ERROR_CODE_REQUESTED_TEAM_APPLICATION_NOT_PROCESSABLE = 110_024
    const val ERROR_CODE_PROCESSABLE_TEAM_APPLICATION_NOT_FOUND = 110_025

    // notification
    const val ERROR_CODE_NOTIFICATION_NOT_EXIST = 130_001 // 알림이 존재하지 않음

    // premium
    const val ERROR_CODE_PREMIUM_NOT_EXIST = 120_001 // 프리미엄이 존재하지 않음

    // inventory
    const val ERROR_CODE_INVENTORY_ITEM_UNOWNED = 140_001 // 소유하지 않은 아이템
    const val ERROR_CODE_INVENTORY_ITEM_EXPIRED = 140_002 // 사용기간이 만료된 아이템
    const val ERROR_CODE_INVENTORY_ITEM_NOT_ENOUGH = 140_003 // 아이템 수량 부족
    const val ERROR_CODE_INVENTORY_ITEM_NOT_FOUND = 140_004 // 해당 아이템 없음
    const val ERROR_CODE_INVENTORY_ITEM_ALREADY_ACTIVE = 140_005

    // ItemStore
    const val ERROR_CODE_ITEM_STORE_NOT_FOUND_ITEM = 150_001 // 해당 아이템이 상점에 존재하지 않음
    /**
     * A diamond shortage has two codes: this one and ERROR_CODE_WALLET_NOT_ENOUGH_DIAMOND_AMOUNT
     * (50_002). Handling a low balance means matching both.
     */
    const val ERROR_CODE_ITEM_STORE_LACK_OF_DIAMOND = 150_002 // 다이아 잔량 부족
    const val ERROR_CODE_ITEM_STORE_UNSATISFIED_TIER = 150_003 // 아이템을 구매할 수 없는 티어
    const val ERROR_CODE_ITEM_STORE_DIFFERENCE_REGION = 150_004 // 아이템을 등록한 회원과 구매하려는 회원이 같은 지역이 아닐 때
    const val ERROR_CODE_ITEM_STORE_IMPOSSIBLE_PRODUCT_TO_GIFT = 150_005 // 선물할 수 없는 아이템일 때
    const val ERROR_CODE_ITEM_STORE_PURCHASE_LIMIT_EXCEEDED =
      150_006 // 특정 상품의 구매 제한 횟수를 초과했을 때

    // Referral
    const val ERROR_CODE_REFERRAL_CODE_AUTHENTICATION_FAILED = 160_001 // 인증시 실패
    const val ERROR_CODE_REFERRAL_CODE_NOT_AUTHORIZED = 160_002 // 인증되지 않은 사용자
    const val ERROR_CODE_REFERRAL_CODE_ALREADY_REWARDED = 160_003 // 이미 보상 받음
    const val ERROR_CODE_REFERRAL_CODE_INVALID = 160_004 // 잘못된 추천인 코드
    const val ERROR_CODE_REFERRAL_CODE_UNAVAILABLE_REGION = 160_005 // 사용 가능 지역이 아닐 경우
    const val ERROR_CODE_REFERRAL_CODE_ALREADY_AUTHENTICATED = 160_006 // 이미 추천인 코드를 입력한 경우

    // WebStore
    const val ERROR_CODE_WEB_STORE_PURCHASE_NOT_FOUND = 170_001 // 구매기록 없음
    const val ERROR_CODE_WEB_STORE_OTHER_USER_PURCHASE = 170_002 // 타사유저 결제내역
    const val ERROR_CODE_WEB_STORE_PRODUCT_NOT_FOUND = 170_003 // 상품 없음
    const val ERROR_CODE_WEB_STORE_PURCHASE_FAIL = 170_004 // 결제 실패
    const val ERROR_CODE_WEB_STORE_PURCHASE_ABUSE = 170_005 // 악성 유저

    // Roulette
    const val ERROR_CODE_ROULETTE_NOT_FOUND = 180_001
    const val ERROR_CODE_ROULETTE_ALREADY_PLAYED = 180_002
    const val ERROR_CODE_ROULETTE_PLAY_FEE_IS_WRONG = 180_003

    // Team plus
    const val ERROR_CODE_TEAM_PLUS_EXCEED_MAX_TIME_LIMIT_DURATION = 200_001

    /* LIVE */
    const val ERROR_CODE_LIVE_FETCH_TOO_MANY_ROOMS = 30_001 // 고객이 최대 방송 개수보다 더 create room 하려고 할 때
    const val ERROR_CODE_LIVE_NOT_HOST = 30_002 // 요청을 한 참여자가 호스트가 아닌 참여자 일 경우
    const val ERROR_CODE_LIVE_INVITE_SELF = 30_003 // 방에 참가자가 들어와있는데 host가 자신을 다시 초대할 경우
    const val ERROR_CODE_LIVE_ALREADY_INVITED = 30_004 // 한명이 최대 호출 횟수가 초과하여 초대할 경우
    const val ERROR_CODE_LIVE_NOT_FOUND_ROOM = 30_005 // 삭제된 방을 요청할 경우
    const val ERROR_CODE_LIVE_NOT_PARTICIPANT = 30_006 // 다른 participant 모집을 요청할 경우
    const val ERROR_CODE_LIVE_INVALID_THUBNAIL = 30_007 // 잘못된 thubnail 요청을 보낼 경우
    const val ERROR_CODE_LIVE_NOT_PUBLISHER = 30_008 // Streaming request 요청이 들어올때 participant가 아직 방송매니저가 아닌경우
    const val ERROR_CODE_LIVE_ALREADY_PARTICIPANT = 30_009
    const val ERROR_CODE_LIVE_NOT_INVITED = 30_010 // Participant가 호스트가 초대하지 않았는데 invitation합의를 하는경우
    const val ERROR_CODE_LIVE_GUEST_SLOT_FULL = 30_011 // Offline 친구가 guest slot이 full인데 request streaming을 요청한 경우
    const val ERROR_CODE_LIVE_WRONG_PUBLISHER_SLOT = 30_012 // Request streaming에 있는 slot id가 잘못된 경우
    const val ERROR_CODE_LIVE_INVALID_PARTICIPANT_ID = 30_013 // 이상한 participant id가 들어온 경우
    const val ERROR_CODE_LIVE_REPORTED_USER = 30_014 // 대상자가 현재 세션 유저에게 신고 한 경우
    const val ERROR_CODE_LIVE_GIFT_SELF = 30_015 // 대상자가 본인에게 선물을 준 경우
    const val ERROR_CODE_LIVE_GUEST_SLOT_NOT_EMPTY =
      30_017 // Director가 게스트 슬롯을 열 때 열지 않은 슬롯의 인덱스가 들어온 경우
    const val ERROR_CODE_LIVE_GUEST_SLOT_CLOSED = 30_018 // 닫힌 슬롯의 게스트(자신)이 슬롯을 닫으려고 할때
    const val ERROR_CODE_LIVE_GUEST_SLOT_OPENED = 30_019 // 열린 슬롯의 게스트(자신)이 슬롯을 열려고 할때
    const val ERROR_CODE_LIVE_ALREADY_GUEST = 30_020 // 요청으로 들어온 대상자가 이미 다른 게스트 슬롯에 있을 때
    /**
     * A free-star shortage during live (30_021) has its own code, separate from the wallet
     * shortage 50_001.
     */
    const val ERROR_CODE_LIVE_NOT_ENOUGH_FREE_STAR = 30_021 // 무료 스타으로 선물했는데 잔량 부족
    const val ERROR_CODE_LIVE_PRIVATE_ROOM_UNINVITED = 30_022 // 프라이빗 방송에 초대 받지 않았을 때
    const val ERROR_CODE_LIVE_NOT_SENT_GIFT = 30_023 // 선물을 보내지 않았을 때
    const val ERROR_CODE_LIVE_UNAUTHORIZED = 30_024 // 권한(매니저) 없을 때
    const val ERROR_CODE_LIVE_PARTICIPANT_NOT_MANAGER = 30_025 // Participant가 매니저가 아닌 회원을 매니저 취소 요청을 할 때
    const val ERROR_CODE_LIVE_PARTICIPANT_ALREADY_MANAGER = 30_026 // Participant가 매니저인 회원을 매니저 요청을 할 때
    const val ERROR_CODE_LIVE_MANAGER_SELF = 30_027 // 매니저가 자신을 매니저 요청을 할 때
    const val ERROR_CODE_LIVE_DISMISSED_USER = 30_028 // 방송에서 퇴장당한 유저가 다시 입장하려고 할 때
    const val ERROR_CODE_LIVE_GUEST_SELF = 30_029 // 게스트 초대 시 자신이 게스트에게 초대 당할 때
    const val ERROR_CODE_LIVE_GUEST_SLOT_INVITE_ONLY = 30_030 // 게스트 스스로 참여 불가 게임 게스트 (초대 게스트만 참여 가능)
    const val ERROR_CODE_LIVE_MANAGER_EXCEED_MAX_NUMBER = 30_031 // 매니저 최대 숫자 초과
    const val ERROR_CODE_INVITEE_ALREADY_PARTICIPANT = 30_032 // 진행 참여 대상자가 현재 게임 방에 있을때

    // Poll
    const val ERROR_CODE_POLL_NOT_FOUND = 210_001 // 투표를 찾을 수 없음
    const val ERROR_CODE_POLL_ALREADY_CREATED = 210_002 // 이미 투표 생성함
    const val ERROR_CODE_POLL_ALREADY_PARTICIPATED = 210_003 // 이미 투표 참여함
    const val ERROR_CODE_POLL_NOT_CLOSED = 210_005 // 종료된 투표가 아님
    const val ERROR_CODE_POLL_ALREADY_CLOSED = 210_006 // 종료된 투표임
    const val ERROR_CODE_POLL_IS_NOT_VALID = 210_007 // 유효하지 않는 투표 (라이브 방송 관련)

    // Dice
    const val ERROR_CODE_DICE_NOT_FOUND = 190_001 // 찾을 수 없음
    const val ERROR_CODE_DICE_ALREADY_PLAYED = 190_002 // 이미 플레이 함
    const val ERROR_CODE_DICE_PLAY_FEE_IS_WRONG = 190_003 // 플레이 피가 다름
    const val ERROR_CODE_DICE_QUANTITY_IS_WRONG = 190_004 // 플레이 횟수가 다름

    // Chat 10_010_xxx
    const val ERROR_CODE_CHAT_ROOM_ALREADY_EXISTS = 10_010_001 // 채팅방이 이미 존재
    /**
     * Chat codes use a wider scheme: the group 10_010 plus a three-digit index, so 10_010_002 is
     * 10,010,002. They still fit in Int (max 2,147,483,647) and never equal the general codes
     * 10_001..10_006. A group * 1000 split reads them as group 10_010, not 10.
     */
    const val ERROR_CODE_CHAT_ROOM_NOT_FOUND = 10_010_002 // 채팅방을 찾을 수 없음
    const val ERROR_CODE_CHAT_MINOR_USER = 10_010_003 // 미성년자 방송자 or 시청자
    const val ERROR_CODE_CHAT_ROOM_SAME_USER = 10_010_004 // A user created a chat room for the user.
    const val ERROR_CODE_CHAT_ROOM_PEER_IS_REPORTED = 10_010_005 // A peer was reported against current user.
    const val ERROR_CODE_CHAT_ROOM_CLOSED = 10_010_006 // Chat room is closed
  }
}
