/*
 * Base for broker requests, holding the command name, e.g. publishStream.
 */
package com.obbetra.bora.network.mediabroker.model

open class MediaBrokerRequest(val request: String)
