/*
 * Wraps a Long as the event parameter "encoding_cpu_usage_percent_max".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class EncodingCpuUsagePercentMax(
    override val value: Long
) : EventParameter<Long> {

    override val key: String
        get() = "encoding_cpu_usage_percent_max"
}
