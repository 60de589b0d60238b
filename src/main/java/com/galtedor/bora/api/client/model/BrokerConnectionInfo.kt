/*
 * Serializable broker connection details: uri, username and passcode are required, and wsUri
 * defaults to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class BrokerConnectionInfo(
        val uri: String,
        val username: String,
        val passcode: String,
        val wsUri: String? = null
) : Serializable
