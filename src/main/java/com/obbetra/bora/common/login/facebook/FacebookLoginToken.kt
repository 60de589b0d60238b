/*
 * Wraps a Facebook AccessToken as a Parcelable so that it can travel through the provider's
 * Parcelable-typed API. Its parcel form is the AccessToken's own parcel form, which CREATOR reads
 * back.
 */
package com.obbetra.bora.common.login.facebook

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.facebook.AccessToken

@SuppressLint("ParcelCreator")
class FacebookLoginToken(val accessToken: AccessToken) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		accessToken.writeToParcel(parcel, 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {

    @JvmField
    val CREATOR = object : Parcelable.Creator<FacebookLoginToken> {
      // Reads exactly what writeToParcel wrote, with no extra fields.
      override fun createFromParcel(parcel: Parcel): FacebookLoginToken {
				return FacebookLoginToken(
						AccessToken.CREATOR.createFromParcel(parcel)
				)
			}

			override fun newArray(size: Int): Array<FacebookLoginToken?> {
				return arrayOfNulls(size)
			}
		}
	}
}
