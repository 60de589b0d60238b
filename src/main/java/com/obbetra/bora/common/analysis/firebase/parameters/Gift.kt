/*
 * Wraps a String as the event parameter "gift".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class Gift(override val value: String) : EventParameter<String> {
    override val key: String
        get() = "gift"
}
