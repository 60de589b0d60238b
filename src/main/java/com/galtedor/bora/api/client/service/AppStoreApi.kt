/*
 * Retrofit interface for App Store purchases. Two GETs list regular and premium products. One POST
 * sends purchase info and returns a PurchaseResponse, and another POST marks a transaction
 * finished. Each Single or Completable sends its HTTP request only when subscribed, and an HTTP
 * error reaches the subscriber as an error signal.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.AppStorePremiumProductInfoList
import com.galtedor.bora.api.client.model.AppStoreProductInfoList
import com.galtedor.bora.api.client.model.AppStorePurchaseInfo
import com.galtedor.bora.api.client.model.PurchaseResponse

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface AppStoreApi {

    @GET("app-store/premium/products")
    @Headers("Content-Type:application/json")
    fun listAppStorePremiumProducts(): Single<AppStorePremiumProductInfoList>

    @GET("app-store/products")
    @Headers("Content-Type:application/json")
    fun listAppStoreProducts(): Single<AppStoreProductInfoList>

    @POST("app-store/notify")
    @Headers("Content-Type:application/json")
    fun notifyAppStorePurchase(@Body purchaseInfo: AppStorePurchaseInfo): Single<PurchaseResponse>

    /**
     * Has no body and no JSON header. The transactionId is URL-encoded into the path, and a
     * Completable only reports success or error.
     */
    @POST("app-store/finish/{transactionId}")
    fun notifyAppStorePurchaseFinished(@Path("transactionId") transactionId: String): Completable
}
