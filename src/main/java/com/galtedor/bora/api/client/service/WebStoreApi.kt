/*
 * Declares the web store endpoints as a Retrofit service: product and purchase-method listings, a
 * JSON purchase call, purchase lookup by id, and an admin-path lookup and refund. The user and
 * admin lookups return the same WebStorePurchaseInfo and differ only in the admin prefix.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.ListWebStoreProductResponse
import com.galtedor.bora.api.client.model.WebStorePurchaseInfo
import com.galtedor.bora.api.client.model.WebStorePurchaseMethodInfo
import com.galtedor.bora.api.client.model.WebStorePurchaseRequest
import com.galtedor.bora.api.client.model.WebStorePurchaseResponse

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface WebStoreApi {
    @GET("web-store/products")
    fun listWebStoreProducts(): Single<ListWebStoreProductResponse>

    /**
     * The body is decoded straight into a List, unlike the product listing, which is wrapped in a
     * response type.
     */
    @GET("web-store/purchase/methods")
    fun listWebStorePurchaseMethod(): Single<List<WebStorePurchaseMethodInfo>>

    @POST("web-store/purchase")
    @Headers("Content-Type:application/json")
    fun purchaseWebStoreProduct(
        @Body purchaseRequest: WebStorePurchaseRequest
    ): Single<WebStorePurchaseResponse>

    @GET("web-store/purchase/{purchaseId}")
    fun getWebStorePurchase(@Path("purchaseId") purchaseId: Long): Single<WebStorePurchaseInfo>

    @GET("admin/web-store/purchase/{purchaseId}")
    fun getWebStorePurchaseByAdmin(@Path("purchaseId") purchaseId: Long): Single<WebStorePurchaseInfo>

    /**
     * The refund is a POST to a cancel path and only reports completion.
     */
    @POST("admin/web-store/purchase/cancel/{purchaseId}")
    fun refundWebStorePurchase(@Path("purchaseId") purchaseId: Long): Completable
}
