/*
 * Wraps the store and inventory endpoints: listing and reading store products, buying or gifting
 * them by product id, and reading, unpacking and toggling the caller's inventory items. Reads
 * return a Single with the decoded body. Every state change returns a Completable, so the caller
 * learns only success or failure and needs a later read, such as getMyInventoryItems, to see the
 * new state. Retrofit substitutes each id into its named path segment.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.EntranceEffectInfoList
import com.galtedor.bora.api.client.model.InventoryItemInfo
import com.galtedor.bora.api.client.model.InventoryItemListResponse
import com.galtedor.bora.api.client.model.StoreItemGiftRequest
import com.galtedor.bora.api.client.model.StoreItemListResponse
import com.galtedor.bora.api.client.model.StoreItemProductInfo

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface ItemStoreApi {

    @Headers("Content-Type:application/json")
    @GET("entrance-effect/list")
    fun getEntranceEffects(): Single<EntranceEffectInfoList>

    @Headers("Content-Type:application/json")
    @GET("store-item/list/displayed")
    fun getDisplayedStoreItems(): Single<StoreItemListResponse>

    @Headers("Content-Type:application/json")
    @GET("store-item/{storeItemProductId}")
    fun getStoreItem(@Path("storeItemProductId") storeItemProductId: Long): Single<StoreItemProductInfo>

    @Headers("Content-Type:application/json")
    @POST("store-item/{storeItemProductId}/purchase")
    fun purchaseItem(@Path("storeItemProductId") storeItemProductId: Long): Completable

    @Headers("Content-Type:application/json")
    @POST("store-item/{storeItemProductId}/gift")
    fun sendItemGift(@Path("storeItemProductId") storeItemProductId: Long, @Body request: StoreItemGiftRequest): Completable

    @Headers("Content-Type:application/json")
    @GET("inventory-item")
    fun getMyInventoryItems(): Single<InventoryItemListResponse>

    @Headers("Content-Type:application/json")
    @GET("inventory-item/{inventoryItemId}")
    fun getInventoryItem(@Path("inventoryItemId") inventoryItemId: Long): Single<InventoryItemInfo>

    @Headers("Content-Type:application/json")
    @POST("inventory-item/gift/{storeItemGiftId}/unpack")
    fun unpackMyItemGift(@Path("storeItemGiftId") storeItemGiftId: Long): Completable

    @Headers("Content-Type:application/json")
    @POST("inventory-item/{inventoryItemId}/activation/{activation}")
    fun updateInventoryItemActivation(@Path("inventoryItemId") inventoryItemId: Long, @Path("activation") activate: Boolean): Completable
}
