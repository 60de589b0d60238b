/*
 * Wraps a Boolean as the event parameter "camera_on".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class CameraOn(
    override val value: Boolean
) : EventParameter<Boolean> {

    override val key: String
        get() = "camera_on"
}
