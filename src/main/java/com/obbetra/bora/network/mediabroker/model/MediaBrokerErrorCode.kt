/*
 * Maps the broker's integer error codes to enum constants and back: each constant is written to
 * JSON as its errorCode number, and from() reads any number back.
 */
package com.obbetra.bora.network.mediabroker.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonValue

enum class MediaBrokerErrorCode(@get:JsonValue val errorCode: Int) {

    @JsonEnumDefaultValue
    UNKNOWN_ERROR(Int.MIN_VALUE),

    INTERNAL_ERROR(-1),

    INVALID_PARAMETER(1),

    STREAM_NOT_FOUND(2),

    VIEW_NOT_FOUND(3),

    STREAM_NOT_READY(4);

    companion object {
        @JsonCreator
        @JvmStatic
        fun from(intValue: Int): MediaBrokerErrorCode {
            // Linear scan over all constants; e.g. 3 yields VIEW_NOT_FOUND, while 0 or 5 matches
            // nothing and falls through to UNKNOWN_ERROR.
            values().forEach {
                if (it.errorCode == intValue) {
                    return it
                }
            }

            return UNKNOWN_ERROR
        }
    }
}
