/*
 * Serializable single-field request; data class equality compares only the stars count.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class StarCashExchangeRequest(val stars: Long) : Serializable
