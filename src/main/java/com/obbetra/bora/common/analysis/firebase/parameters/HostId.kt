/*
 * Wraps a String as the event parameter "host_id".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class HostId(override val value: String) : EventParameter<String> {

    override val key: String
        get() = "host_id"
}
