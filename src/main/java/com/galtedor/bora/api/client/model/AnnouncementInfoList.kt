/*
 * Wraps a list of announcements as one serializable value.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class AnnouncementInfoList(
    val announcements: List<AnnouncementInfo>
) : Serializable
