/*
 * Carries an average publisher count as a Double under "publisher_count_avg".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

// 평균 퍼블리셔 수
class PublisherCountAvg(override val value: Double) : EventParameter<Double> {
    override val key = "publisher_count_avg"
}
