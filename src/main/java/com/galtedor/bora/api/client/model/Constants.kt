/*
 * Top-level constants: a version string and an integer API version.
 */
package com.galtedor.bora.api.client.model

const val VERSION = "0.1.0"
const val API_VERSION = 110
