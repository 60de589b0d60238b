/*
 * Limits for a poll: the longest question and option texts, the option-count range, and the
 * play-fee range as Long.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class PollConstraintsInfo(
    val maxQuestionTextLength: Int,
    val maxOptionTextLength: Int,
    val minOptionCount: Int,
    val maxOptionCount: Int,
    val minPlayFee: Long,
    val maxPlayFee: Long
) : Serializable
