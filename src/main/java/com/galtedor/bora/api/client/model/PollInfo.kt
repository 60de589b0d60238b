/*
 * Holds one poll's question, its options with per-option counts, participant total and update
 * time, as a Serializable value.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class PollInfo(
        val pollId: Long,
        val state: String,
        val question: String,
        val optionList: List<PollOptionInfo>,
        val totalParticipantCount: Int,
        val updatedAt: Long,
        val playFee: Long? = null
) : Serializable {
    /**
     * The state field is a plain String that is not checked against these constants.
     */
    companion object {
        const val STATE_OPENED = "OPENED"
        const val STATE_CLOSED = "CLOSED"
    }
}
