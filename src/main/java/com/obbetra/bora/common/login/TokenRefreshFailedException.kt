/*
 * Runtime exception for a failed token refresh, with an optional cause.
 */
package com.obbetra.bora.common.login

class TokenRefreshFailedException(
    message: String,
    cause: Throwable? = null
) : RuntimeException(message, cause)
