/*
 * Carries whether private broadcast is on, under the "private_on" key.
 */
package com.obbetra.bora.common.analysis.firebase.parameters

// 비공개 방송 on/off
class PrivateOn(override val value: Boolean) : EventParameter<Boolean> {
    override val key = "private_on"
}
