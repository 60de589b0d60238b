/*
 * Retrofit interface for Google Play, laid out like AppStoreApi. It lists regular and premium
 * products, notifies one-time and subscription purchases, and reports a purchase token as
 * consumed. Both notify calls post a GooglePlayPurchaseInfo and emit a PurchaseResponse. Requests
 * are sent only when the returned Single or Completable is subscribed.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.GooglePlayPremiumProductInfoList
import com.galtedor.bora.api.client.model.GooglePlayProductInfoList
import com.galtedor.bora.api.client.model.GooglePlayPurchaseInfo
import com.galtedor.bora.api.client.model.PurchaseResponse

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface GooglePlayApi {

    @GET("google-play/premium/products")
    @Headers("Content-Type:application/json")
    fun listGooglePlayPremiumProducts(): Single<GooglePlayPremiumProductInfoList>

    @GET("google-play/products")
    @Headers("Content-Type:application/json")
    fun listGooglePlayProducts(): Single<GooglePlayProductInfoList>

    @POST("google-play/notify")
    @Headers("Content-Type:application/json")
    fun notifyGooglePlayPurchase(@Body purchaseInfo: GooglePlayPurchaseInfo): Single<PurchaseResponse>

    /**
     * The purchase token is URL-encoded into the path with no body, and success is a bare
     * Completable.
     */
    @POST("google-play/consume/{purchaseToken}")
    fun notifyGooglePlayPurchaseConsumed(@Path("purchaseToken") purchaseToken: String): Completable

    /**
     * Takes the same GooglePlayPurchaseInfo as notifyGooglePlayPurchase, and only the subscription
     * path differs.
     */
    @POST("google-play/subscription/notify")
    @Headers("Content-Type:application/json")
    fun notifyGooglePlaySubscriptionPurchase(@Body purchaseInfo: GooglePlayPurchaseInfo): Single<PurchaseResponse>
}
