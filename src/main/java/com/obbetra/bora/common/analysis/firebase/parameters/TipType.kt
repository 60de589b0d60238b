/*
 * Tip parameters default their key to "type" and add an Int message.
 */
package com.obbetra.bora.common.analysis.firebase.parameters

interface TipType : EventParameter<Long?> {
    override val key: String
        get() = "type"
    val message: Int
}
