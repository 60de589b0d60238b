/*
 * Serializable integer size; positional construction passes height before width.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ResolutionInfo(
        val height: Int,
        val width: Int) : Serializable
