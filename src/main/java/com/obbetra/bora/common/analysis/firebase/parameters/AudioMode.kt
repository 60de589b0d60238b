/*
 * Maps AudioManager modes to the "mode" event parameter, with MODE_NORMAL becoming MEDIA and
 * MODE_IN_COMMUNICATION becoming CALL.
 */
package com.obbetra.bora.common.analysis.firebase.parameters

import android.media.AudioManager

enum class AudioMode(override val value: String) : EventParameter<String> {
    CALL("call"),
    MEDIA("media");

    override val key: String
        get() = "mode"

    companion object {
        /**
         * Any other mode, such as MODE_RINGTONE, throws IllegalArgumentException, so callers must
         * pass only these two.
         */
        fun fromAudioManagerMode(mode: Int): AudioMode {
            return when (mode) {
                AudioManager.MODE_NORMAL -> MEDIA
                AudioManager.MODE_IN_COMMUNICATION -> CALL
                else -> throw IllegalArgumentException()
            }
        }
    }
}
