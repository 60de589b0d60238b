/*
 * Event parameter that pairs the key viewer_id with a given string value.
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class ViewerId(override val value: String) : EventParameter<String> {
    override val key: String
        get() = "viewer_id"
}
