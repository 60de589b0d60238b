/*
 * Holds one ranking snapshot, its renewal time and the ranked users, and defines string constants
 * naming ranking periods.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class RankingUserListInfo(
    /* 랭킹 갱신 시간 */
    val renewAt: Long,
    /* 랭킹 데이터 */
    val users: List<RankingUserInfo>
) : Serializable {

    /**
     * The class itself never reads these period names.
     */
    companion object {
        const val RANKING_PERIOD_ALL_TIME = "ALL_TIME"
        const val RANKING_PERIOD_WEEKLY = "WEEKLY"
        const val RANKING_PERIOD_DAILY = "DAILY"
        const val RANKING_PERIOD_MONTHLY = "MONTHLY"
    }
}
