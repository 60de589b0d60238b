/*
 * Request for destroyView, naming only the view to remove.
 */
package com.obbetra.bora.network.mediabroker.model

data class DestroyViewRequest(
    val viewId: String
) : MediaBrokerRequest("destroyView")
