/*
 * Carries a list of permission names, a string resource id and a UI flag between components as a
 * Parcelable, writing the three fields in one fixed order.
 */
package com.obbetra.bora.ui.permission

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

@SuppressLint("ParcelCreator")
data class PermissionRequest(
    val permissions: List<String>,
    @StringRes val requestRes: Int,
    val showUi:Boolean=false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(permissions)
        dest.writeInt(requestRes)
        dest.writeInt(if (showUi) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PermissionRequest> {
            // Reads fields in the same order writeToParcel wrote them; showUi travels as an int,
            // where any nonzero value means true.
            override fun createFromParcel(source: Parcel) =
                PermissionRequest(source.createStringArrayList()!!, source.readInt(), source.readInt() != 0)

            override fun newArray(size: Int): Array<PermissionRequest?> = arrayOfNulls(size)
        }
    }
}
