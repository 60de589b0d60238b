/*
 * Contract for an analytics event parameter, which pairs a string key with a typed value.
 */
package com.obbetra.bora.common.analysis.firebase.parameters

interface EventParameter<T> {

    val value: T
    val key: String
}
