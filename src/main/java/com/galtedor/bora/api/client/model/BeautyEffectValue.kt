/*
 * Holds four Double values, eye, cheek, jaw and remaining, as one serializable record.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class BeautyEffectValue(
        val eye: Double,
        val cheek: Double,
        val jaw: Double,
        val remaining: Double) : Serializable
