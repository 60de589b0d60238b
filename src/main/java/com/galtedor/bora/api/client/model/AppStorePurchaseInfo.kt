/*
 * Immutable serializable value of five strings, so price is kept as text, not a number.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class AppStorePurchaseInfo(
  val transactionId: String,
  val price: String,
  val currencyCode: String,
  val countryCode: String,
  val appStoreReceipt: String
): Serializable
