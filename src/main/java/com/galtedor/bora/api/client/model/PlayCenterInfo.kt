/*
 * Groups play items into one serializable value; the list is non-null but may be empty.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class PlayCenterInfo(
    val playItems: List<PlayItemInfo>
) : Serializable
