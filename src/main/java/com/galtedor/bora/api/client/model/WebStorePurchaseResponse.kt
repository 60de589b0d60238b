/*
 * Holds a web store order result: order number, PC and mobile payment page URLs and gateway type,
 * with optional PayPal and extra request data defaulting to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class WebStorePurchaseResponse(
        /**
         * 웹스토어의 주문번호
         */
        val webStorePurchaseId: Long,
        /**
         * PC에서 접근할 결제창 URL
         */
        val purchasePagePCUrl: String,
        /**
         * 모바일에서 접근할 결제창 URL
         */
        val purchasePageMobileUrl: String,
        /**
         * PG사 타입
         */
        val pgType: String,

        val paypalPurchase: PaypalPurchaseRequest? = null,

        val extraRequestMap: WebStorePurchaseResponse_extraRequestMap? = null
) : Serializable {

    /**
     * pgType is a plain String, so values other than these constants are not rejected.
     */
    companion object {
        const val PG_TYPE_PAYLETTER = "PAYLETTER"

        const val PG_TYPE_SOFTBANK = "SOFTBANK"
        const val PG_TYPE_PAYPAL = "PAYPAL"
    }
}
