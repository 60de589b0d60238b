/*
 * Reduces a report type string to one of four values under key "reason". Any unlisted type, such
 * as "SPAM", becomes "other".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class ReportReason(type: String) : EventParameter<String> {
    override val value: String = when (type) {
        "SEXUAL_ABUSE" -> "sexual"
        "VIOLENCE_ABUSE" -> "violence"
        "INSULT_ABUSE" -> "insult"
        else -> "other"
    }

    override val key: String = "reason"
}
