/*
 * Serializable notification payload with text, deep link, icon and subtype; the companion TYPE
 * equals this class's simple name.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class TeamActivityAddedFcmEvent(
  val type: String,
  val messageId: String,
  val title: String,
  val body: String,
  val deepLink: String,
  val iconUrl: String,
  val subType: String,
) : Serializable {
  companion object {
    const val TYPE = "TeamActivityAddedFcmEvent"
  }
}
