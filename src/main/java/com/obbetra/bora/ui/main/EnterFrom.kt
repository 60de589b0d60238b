/*
 * Describes where the main screen was entered from, as a sealed set of three Parcelable cases, so
 * the origin can travel in a Bundle or Intent. Each case writes its own fields and has a companion
 * named CREATOR that reads them back in the same order. Push stores a presence flag and then its
 * JoinType name, RoomList stores its fetcher type as a nested Parcelable, and Announcement writes
 * only a marker.
 */
package com.obbetra.bora.ui.main

import android.os.Parcel
import android.os.Parcelable
import com.obbetra.bora.common.analysis.firebase.parameters.JoinType
import com.obbetra.bora.ui.main.roomlist.RoomListFetcher

sealed class EnterFrom() : Parcelable {

    class Push(val joinType: JoinType?) : EnterFrom() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The flag comes before the optional name so the reader knows whether a string
            // follows: null writes only 0, while a set type writes 1 and then its enum name.
            if (joinType != null) {
                parcel.writeInt(1)
                parcel.writeString(joinType.name)
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Push> {
            override fun createFromParcel(parcel: Parcel): Push {
                val hasJoinType = parcel.readInt() != 0
                val type =
                    if (hasJoinType) JoinType.valueOf(parcel.readString()!!)
                    else null
                return Push(type)
            }

            override fun newArray(size: Int): Array<Push?> {
                return arrayOfNulls(size)
            }
        }
    }

    class RoomList(val fetcherType: RoomListFetcher.FetcherType) : EnterFrom() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(fetcherType, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RoomList> {
            override fun createFromParcel(parcel: Parcel): RoomList {
                // RoomList's class loader is passed so the nested fetcher type can be resolved; a
                // null read throws through the !!.
                return RoomList(parcel.readParcelable(RoomList::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<RoomList?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Announcement: EnterFrom() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Announcement> {
            /**
             * Announcement carries no data, so reading returns this one shared instance instead of
             * building a new object.
             */
            val instance: Announcement = Announcement()

            override fun createFromParcel(parcel: Parcel): Announcement? {
                val isInstance = parcel.readInt() != 0
                // The writer always writes 1, so this yields null only for a parcel that holds 0
                // at this position.
                return if (isInstance) instance else null
            }

            override fun newArray(size: Int): Array<Announcement?> {
                return arrayOfNulls(size)
            }
        }
    }

}
