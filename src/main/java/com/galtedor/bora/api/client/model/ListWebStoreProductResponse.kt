/*
 * Serializable payload of web store product items, the store user and optional restricted-access
 * details.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ListWebStoreProductResponse(
    val items: List<WebStoreProductInfo>,
    val webStoreUser: DiamondStoreUserInfo,
    val restrictedAccess: WebstoreAccessibleInfo? = null
) : Serializable
