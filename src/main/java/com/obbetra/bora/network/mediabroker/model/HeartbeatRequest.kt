/*
 * Heartbeat request with no parameters, and Jackson leaves out null properties when serializing
 * it.
 */
package com.obbetra.bora.network.mediabroker.model

import com.fasterxml.jackson.annotation.JsonInclude

@JsonInclude(JsonInclude.Include.NON_NULL)
object HeartbeatRequest : MediaBrokerRequest("heartbeat")
