/*
 * Wraps an optional greeting string, and its companion holds two compile-time constants.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class HelloResponse(

        val hello: String? = null

) : Serializable {
    companion object {

        const val CONST = "CONST_VALUE"

        const val CONST2 = 1234;
    }
}
