/*
 * Rx mapping step that wraps a single SkuDetails in the BillingFlowParams the billing client needs
 * to launch a purchase flow.
 */
package com.obbetra.bora.ui.store

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails

import io.reactivex.functions.Function

object PurchaseResponseMapper : Function<SkuDetails, BillingFlowParams> {
    override fun apply(skuDetails: SkuDetails): BillingFlowParams {
        return BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
    }
}
