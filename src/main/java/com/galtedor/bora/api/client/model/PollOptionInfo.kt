/*
 * Describes one poll option by its numeric id, label text and participation count.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class PollOptionInfo(
        val optionId: Int,
        val option: String,
        val participatedCount: Int
) : Serializable
