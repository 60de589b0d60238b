/*
 * Serializable bundle of three Version values plus an update URL string.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class AppVersionInfo(
    val recVersion: Version,
    val minVersion: Version,
    val latestVersion: Version,
    val updateUrl: String
): Serializable
