package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * 유저 추천인코드 정보
 *
 * @property referReward 추천 보상 diamonds
 * @property redeemReward 추천인코드 입력 보상 diamonds
 * @property referralCode 유저의 추천인코드, 없을 수 있음
 * @property redeemedReferralCode 유저가 입력한 추천인코드, 없을 수 있음
 */
data class UserReferralCodeInfo(
        val referReward: Long,
        val redeemReward: Long,
        val referralCode: String? = null,
        val redeemedReferralCode: String? = null
): Serializable
