/*
 * Carries the Firebase ID token, the provider's user id and optional profile fields between login
 * steps as a Parcelable. writeToParcel and CREATOR must handle the four fields in the same order.
 */
package com.obbetra.bora.common.login.firebase

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable so this can travel as a provider's Parcelable login result.
 */
class FirebaseTokenInfo(val token: String, val idpId: String, val displayName: String?, val photoUrl: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel: token, idpId,
        // displayName, photoUrl.
        dest.writeString(token)
        dest.writeString(idpId)
        dest.writeString(displayName)
        dest.writeString(photoUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FirebaseTokenInfo> {
            override fun createFromParcel(source: Parcel) =
                FirebaseTokenInfo(source.readString()!!, source.readString()!!, source.readString(), source.readString())

            override fun newArray(size: Int): Array<FirebaseTokenInfo?> = arrayOfNulls(size)
        }
    }
}
