/*
 * Immutable, Java-serializable wrapper holding a list of AppStorePremiumProductInfo values.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class AppStorePremiumProductInfoList(
  val products: List<AppStorePremiumProductInfo>
): Serializable
