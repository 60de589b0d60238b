/*
 * Records why the login page was opened. It is carried as a Parcelable through fragment arguments
 * and the sign-up intent. Follow parcels its single id as one string.
 */
package com.obbetra.bora.ui.login

import android.os.Parcel
import android.os.Parcelable

sealed class LoginOpenParam : Parcelable {
    class Follow(val hakunaId: String) : LoginOpenParam() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(hakunaId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Follow> {
                // Reads the one string that writeToParcel wrote. The non-null assertion throws if
                // the parcel holds null there.
                override fun createFromParcel(source: Parcel): Follow = Follow(source.readString()!!)
                override fun newArray(size: Int): Array<Follow?> = arrayOfNulls(size)
            }
        }
    }
}
