/*
 * A list of team applicants together with a Cursor value.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class TeamApplicantInfoListResponse(
        val teamApplicantsList: List<TeamApplicantInfo>,
        val cursor: Cursor
) : Serializable
