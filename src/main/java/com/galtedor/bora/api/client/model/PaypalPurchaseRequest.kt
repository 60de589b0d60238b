/*
 * Holds the data for a PayPal purchase as one serializable value, passing every field as an
 * optional String.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * Every field defaults to null, so callers set only the fields they need; amounts and dates are
 * plain Strings as well.
 */
data class PaypalPurchaseRequest(
    val storeid: String? = null,
    val currency: String? = null,
    val storeorderno: String? = null,
    val payamt: String? = null,
    val payerid: String? = null,
    val servicename: String? = null,
    val returnurl: String? = null,
    val hash: String? = null,
    val timestamp: String? = null,
    val payeremail: String? = null,
    val pginfo: String? = null,
    val paypalisppflag: String? = null,
    val payercountrycode: String? = null,
    val payercreatedate: String? = null
) : Serializable
