package com.obbetra.bora.common.login.firebase

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize supplies the Parcelable implementation so this can travel as a provider's Parcelable
 * login result.
 */
@Parcelize
class FirebaseTokenInfo(val token: String, val idpId: String, val displayName: String?, val photoUrl: String?) : Parcelable
