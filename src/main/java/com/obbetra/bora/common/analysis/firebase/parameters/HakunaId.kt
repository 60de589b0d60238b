/*
 * Wraps a String as the event parameter "hakuna_id".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class HakunaId(override val value: String) : EventParameter<String> {

    override val key: String
        get() = "hakuna_id"
}
