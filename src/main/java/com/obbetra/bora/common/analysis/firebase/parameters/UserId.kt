/*
 * Carries a user ID as a Long under the "user_id" event key.
 */
package com.obbetra.bora.common.analysis.firebase.parameters

// 아이디
class UserId(override val value: Long) : EventParameter<Long> {
    override val key = "user_id"
}
