/*
 * Carries a notification category string under the event key "type".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

// 알림 구분
class NotificationType(override val value: String) : EventParameter<String> {
    override val key = "type"
}
