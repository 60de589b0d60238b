/*
 * Wraps a Long as the event parameter "grade".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class Grade(
    override val value: Long
) : EventParameter<Long> {

    override val key: String
        get() = "grade"
}
