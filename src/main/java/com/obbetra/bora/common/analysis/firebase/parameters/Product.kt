/*
 * Carries a product name string under the "product" event key.
 */
package com.obbetra.bora.common.analysis.firebase.parameters

// 상품 이름
class Product(override val value: String) : EventParameter<String> {
    override val key = "product"
}
