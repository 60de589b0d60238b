/*
 * Names one poll by its Long id and one option by its Int id.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class PollParticipateRequest(
        val pollId: Long,
        val optionId: Int
) : Serializable
