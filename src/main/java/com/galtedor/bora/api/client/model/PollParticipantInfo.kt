/*
 * Pairs a whole poll with an option id, which defaults to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class PollParticipantInfo(
        val poll: PollInfo,
        val participatedOptionId: Int? = null
) : Serializable
