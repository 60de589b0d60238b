/*
 * Wraps a Boolean as the event parameter "face_beauty_auto".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class FaceBeautyAuto(
    override val value: Boolean
) : EventParameter<Boolean> {

    override val key: String
        get() = "face_beauty_auto"
}
