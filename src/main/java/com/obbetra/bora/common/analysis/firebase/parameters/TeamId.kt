/*
 * Carries a team ID under "team_id", and the value may be null.
 */
package com.obbetra.bora.common.analysis.firebase.parameters

// 팀 아이디
class TeamId(override val value: Long?) : EventParameter<Long?> {
    override val key = "team_id"
}
