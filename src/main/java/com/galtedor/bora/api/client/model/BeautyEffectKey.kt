/*
 * Serializable wrapper around a single string key, compared by value as a data class.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class BeautyEffectKey (
        val key: String) : Serializable
