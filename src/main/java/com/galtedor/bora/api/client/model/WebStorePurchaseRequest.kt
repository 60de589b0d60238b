/*
 * Carries a purchase request: the chosen product id and a purchase method code taken from the
 * constants below.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class WebStorePurchaseRequest(
    val webStoreProductId: Long,
    val purchaseMethod: String
) : Serializable {

    /**
     * This list holds every method code of WebStorePurchaseInfo plus two more. A purchase made
     * with either of those two codes therefore has a method string with no matching constant in
     * WebStorePurchaseInfo.
     */
    companion object {
        const val PURCHASE_METHOD_CREDIT_CARD = "creditcard"
        const val PURCHASE_METHOD_BOOK = "book"
        const val PURCHASE_METHOD_MOBILE = "mobile"
        const val PURCHASE_METHOD_SBPS_CREADIT_CARD_3D = "credit3d"
        const val PURCHASE_METHOD_SBPS_DOCOMO = "docomo"
        const val PURCHASE_METHOD_SBPS_SOFTBANK = "softbank2"
        const val PURCHASE_METHOD_SBPS_BITCASH = "bitcash"
        const val PURCHASE_METHOD_SBPS_PAYPAY = "paypay"
        const val PURCHASE_METHOD_PAYPAL = "paypal"
        const val PURCHASE_METHOD_INIBANK = "inibank"
        const val PURCHASE_METHOD_VIRTUAL_ACCOUNT = "virtualaccount"
        const val PURCHASE_METHOD_ONCASH = "oncash"
        const val PURCHASE_METHOD_HAPPY_MONEY = "happymoney"
        const val PURCHASE_METHOD_CULTURE = "culture"
        const val PURCHASE_METHOD_SMART_CULTURE = "smartculture"
        const val PURCHASE_METHOD_TEEN_CASH = "teencash"
        const val PURCHASE_METHOD_MOBILE_POP = "mobilepop"

        const val PURCHASE_METHOD_TMONEY = "tmoney"
        const val PURCHASE_METHOD_TOSS = "toss"
    }

}
