/*
 * Wraps a Long as the event parameter "encoding_cpu_usage_percent_avg".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class EncodingCpuUsagePercentAvg(
    override val value: Long
) : EventParameter<Long> {

    override val key: String
        get() = "encoding_cpu_usage_percent_avg"
}
