/*
 * Broker error that Jackson builds from JSON; the exception message joins all three fields, so a
 * null message prints as the text null.
 */
package com.obbetra.bora.network.mediabroker.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class MediaBrokerException @JsonCreator constructor(
    @field:JsonProperty val response: String,
    @field:JsonProperty val errorCode: MediaBrokerErrorCode,
    @JsonProperty message: String?
): RuntimeException("[$response $errorCode] $message")
