/*
 * Wraps a Long as the event parameter "encoding_cpu_usage_percent_min".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class EncodingCpuUsagePercentMin(
    override val value: Long
) : EventParameter<Long> {

    override val key: String
        get() = "encoding_cpu_usage_percent_min"
}
