/*
 * Pairs a team id with a count in one serializable value.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ApplicantSummaryInfo (
    val teamId: Long,
    val count: Long
) : Serializable
