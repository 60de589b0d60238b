/*
 * Wraps a searched keyword string as the "keyword" event parameter.
 */
package com.obbetra.bora.common.analysis.firebase.parameters

// 검색한 키워드
class Keyword(override val value: String) : EventParameter<String> {
    override val key = "keyword"
}
