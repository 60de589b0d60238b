/*
 * Serializable wrapper around one url String; equality and hashCode use that String.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class StarCashOutUrlInfo(val url: String) : Serializable
