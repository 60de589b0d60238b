/*
 * Declares the wallet and star exchange endpoints as a Retrofit service with RxJava Single
 * results. GET calls read the wallet, the cash rate, the cash-out URL and the diamond exchange
 * properties. The two POST calls exchange stars for cash or for diamonds, and both emit a
 * StarExchangeResponse. The history lists page with an optional String offset and size, and either
 * one is left out of the query when it is null.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.DiamondTransactionList
import com.galtedor.bora.api.client.model.ExchangeProductInfoList
import com.galtedor.bora.api.client.model.SimpleWalletInfo
import com.galtedor.bora.api.client.model.StarCashExchangeRateInfo
import com.galtedor.bora.api.client.model.StarCashExchangeRequest
import com.galtedor.bora.api.client.model.StarCashOutUrlInfo
import com.galtedor.bora.api.client.model.StarDiamondExchangeRequest
import com.galtedor.bora.api.client.model.StarExchangeResponse
import com.galtedor.bora.api.client.model.StarToDiamondExchangeInfo
import com.galtedor.bora.api.client.model.StarTransactionList

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface WalletApi {
    @GET("wallet/self")
    fun getMyWallet(): Single<SimpleWalletInfo>

    @GET("stars/exchanges/cash-exchange-rate")
    @Headers("Content-Type:application/json")
    fun getStarCashExchangeRate(): Single<StarCashExchangeRateInfo>

    @GET("stars/exchanges/cash-out-page-url")
    @Headers("Content-Type:application/json")
    fun getCashOutUrl(): Single<StarCashOutUrlInfo>

    /**
     * The cash and diamond exchanges take different request types but share the
     * StarExchangeResponse result.
     */
    @POST("stars/exchanges/cash")
    @Headers("Content-Type:application/json")
    fun exchangeStarsForCash(
        @Body request: StarCashExchangeRequest
    ): Single<StarExchangeResponse>

    @GET("stars/exchanges/diamond/properties")
    @Headers("Content-Type:application/json")
    fun getStarToDiamondProperties(): Single<StarToDiamondExchangeInfo>

    /**
     * GET on this same path is listStarToDiamondExchanges, so only the method separates making an
     * exchange from listing the exchange products.
     */
    @POST("stars/exchanges/diamond")
    @Headers("Content-Type:application/json")
    fun exchangeStarsForDiamonds(
        @Body request: StarDiamondExchangeRequest
    ): Single<StarExchangeResponse>

    @GET("stars/exchanges")
    @Headers("Content-Type:application/json")
    fun listStarExchangeHistory(
        @Query("offset") offset: String? = null,
        @Query("size") size: Int? = null
    ): Single<StarTransactionList>

    /**
     * Diamond history sits under diamonds, not stars/exchanges, but pages the same way as
     * listStarExchangeHistory.
     */
    @GET("diamonds")
    @Headers("Content-Type:application/json")
    fun listDiamondChargeHistory(
        @Query("offset") offset: String? = null,
        @Query("size") size: Int? = null
    ): Single<DiamondTransactionList>

    @GET("stars/exchanges/diamond")
    @Headers("Content-Type:application/json")
    fun listStarToDiamondExchanges(): Single<ExchangeProductInfoList>
}
