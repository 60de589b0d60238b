package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * One rejected input field; code holds one of the constants below and is compared as an exact
 * string.
 */
data class FieldError(
    val code: String,
    val field: String,
    val values: List<String>
) : Serializable {
    /**
     * Any code not listed here matches none of these constants.
     */
    companion object {
        const val FIELD_ERROR_CONFLICT = "hakuna.error.conflict"
        // 금칙어 발생
        const val FIELD_ERROR_INCLUDED_BANNED_WORD = "hakuna.error.included.banned.word"
        const val FIELD_ERROR_INVALID_VALUE = "hakuna.error.invalid.value"
        // 요구 길이보다 문자열이 짧은 경우
        const val FIELD_ERROR_LESS_THAN_MINIMUM_LENGTH = "hakuna.error.less.than.minimum.length"
        // 필수 필드일 때
        const val FIELD_ERROR_MANDATORY = "hakuna.error.mandatory"
        // 최대 배열 크기를 초과한 경우
        const val FIELD_ERROR_MAXIMUM_ARRAY_SIZE_EXCEEDED = "hakuna.error.maximum.array.size.exceeded"
        // 최대 문자열 길이 초과한 경우
        const val FIELD_ERROR_MAXIMUM_LENGTH_EXCEEDED = "hakuna.error.maximum.length.exceeded"
    }
}
