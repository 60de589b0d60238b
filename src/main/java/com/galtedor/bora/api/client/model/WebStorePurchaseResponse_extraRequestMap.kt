/*
 * Carries optional gateway request fields; each is a nullable String defaulting to null, so
 * callers may set any subset by name.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * Amounts, counts, dates and row numbers are Strings too, so nothing here checks or converts them;
 * built with no arguments, every field is null.
 */
data class WebStorePurchaseResponse_extraRequestMap(
        val pay_method: String? = null,
        val merchant_id: String? = null,
        val service_id: String? = null,
        val cust_code: String? = null,
        val order_id: String? = null,
        val item_id: String? = null,
        val item_name: String? = null,
        val amount: String? = null,
        val pay_type: String? = null,
        val service_type: String? = null,
        val terminal_type: String? = null,
        val success_url: String? = null,
        val cancel_url: String? = null,
        val error_url: String? = null,
        val pagecon_url: String? = null,
        val dtl_rowno: String? = null,
        val dtl_item_id: String? = null,
        val dtl_item_name: String? = null,
        val dtl_item_count: String? = null,
        val dtl_amount: String? = null,
        val request_date: String? = null,
        val limit_second: String? = null,
        val sps_hashcode: String? = null
) : Serializable
