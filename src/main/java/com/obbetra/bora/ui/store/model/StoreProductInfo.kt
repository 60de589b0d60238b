/*
 * Pairs one product's Play store details with its server-side product info.
 */
package com.obbetra.bora.ui.store.model

import com.galtedor.bora.api.client.model.GooglePlayProductInfo

data class StoreProductInfo(
        val storeResponse: SkuDetailsInfo,
        val apiResponse: GooglePlayProductInfo
)
