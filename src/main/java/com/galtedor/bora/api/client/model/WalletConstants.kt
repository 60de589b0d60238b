/*
 * Holds a serializable wrapper with one optional name, plus string codes for wallet transaction
 * types, exchange types and exchange states.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class WalletConstants(
    val name: String? = null
) : Serializable {

    companion object {
        // transactionType
        const val TRANSACTION_TYPE_CHARGE = "CHARGE"
        const val TRANSACTION_TYPE_GUEST_SLOT = "GUEST_SLOT"
        const val TRANSACTION_TYPE_EXCHANGE = "EXCHANGE"
        const val TRANSACTION_TYPE_GIFT = "GIFT"

        // exchange type
        const val EXCHANGE_TYPE_DIAMOND = "DIAMOND"
        const val EXCHANGE_TYPE_CASH = "CASH"

        // exchange stateType
        const val EXCHANGE_STATE_TYPE_DONE = "DONE"
        const val EXCHANGE_STATE_TYPE_REQUESTED = "REQUESTED"
    }

}
