/*
 * Serializable option with a name, an integer order and a background color string.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class RouletteOptionInfo(
        val name: String,
        val order: Int,
        val backgroundColor: String): Serializable
