/*
 * Records one web store purchase, nesting the bought product and the buyer's store user info. Its
 * method and status are held as plain strings that are matched against the constants below.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class WebStorePurchaseInfo(
    val webStorePurchaseId: Long,
    val hakunaId: String,
    val webStoreProduct: WebStoreProductInfo,
    val webStoreUser: DiamondStoreUserInfo,
    val purchaseMethod: String,
    val purchaseStatus: String
) : Serializable {

    /**
     * Status codes are uppercase words and method codes are lowercase words. Compared with ==,
     * these strings are case-sensitive, so the exact spelling decides a match.
     */
    companion object {
        const val PURCHASE_STATUS_REQUESTED = "REQUESTED"
        const val PURCHASE_STATUS_DONE = "DONE"
        const val PURCHASE_STATUS_CANCELED = "CANCELED"
        const val PURCHASE_STATUS_FAILED = "FAILED"

        /**
         * Each method code here also appears under the same constant name in
         * WebStorePurchaseRequest. Keeping the two lists matched means editing them together.
         */
        const val PURCHASE_METHOD_CREDIT_CARD = "creditcard"
        const val PURCHASE_METHOD_BOOK = "book"
        const val PURCHASE_METHOD_MOBILE = "mobile"
        const val PURCHASE_METHOD_SBPS_CREADIT_CARD_3D = "credit3d"
        const val PURCHASE_METHOD_SBPS_DOCOMO = "docomo"
        const val PURCHASE_METHOD_SBPS_SOFTBANK = "softbank2"
        const val PURCHASE_METHOD_PAYPAL = "paypal"
        const val PURCHASE_METHOD_INIBANK = "inibank"
        const val PURCHASE_METHOD_VIRTUAL_ACCOUNT = "virtualaccount"
        const val PURCHASE_METHOD_ONCASH = "oncash"
        const val PURCHASE_METHOD_HAPPY_MONEY = "happymoney"
        const val PURCHASE_METHOD_CULTURE = "culture"
        const val PURCHASE_METHOD_SMART_CULTURE = "smartculture"
        const val PURCHASE_METHOD_TEEN_CASH = "teencash"
        const val PURCHASE_METHOD_TMONEY = "tmoney"
        const val PURCHASE_METHOD_MOBILE_POP = "mobilepop"
        const val PURCHASE_METHOD_TOSS = "toss"
    }

}
