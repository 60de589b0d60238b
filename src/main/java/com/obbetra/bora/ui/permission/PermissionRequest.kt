package com.obbetra.bora.ui.permission

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable so it can travel as the "permission_request" intent extra; showUi defaults to false.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class PermissionRequest(
    val permissions: List<String>,
    @StringRes val requestRes: Int,
    val showUi:Boolean=false
) : Parcelable {
}
