/*
 * Carries the room as this user entered it through a Parcel, so it can travel in a fragment's
 * arguments and survive recreation. writeToParcel and CREATOR.createFromParcel move the ten
 * constructor values in one fixed order. The API models go as Serializable, the booleans as ints
 * and the effect id as a tagged value, so a null stays null; enterFrom goes as a Parcelable.
 */
package com.obbetra.bora.ui.live.model

import android.os.Parcel
import android.os.Parcelable
import com.galtedor.bora.api.client.model.LiveRoomInfo
import com.galtedor.bora.api.client.model.PlayItemInfo
import com.galtedor.bora.api.client.model.UserInfo
import com.obbetra.bora.ui.main.EnterFrom

/**
 * The room as this user entered it (from the enter or make response): LiveRoomFragment's
 * "enterRoomInfo" argument. myId is this user's participant id in the room; elapsedMillis is
 * SystemClock.elapsedRealtime() at entry.
 */
data class EnterRoomInfo(
    @JvmField val roomInfo: LiveRoomInfo,
    @JvmField val elapsedMillis: Long,
    @JvmField val isHost: Boolean,
    @JvmField val myId: String,
    @JvmField val isFreeStarAvailable: Boolean,
    @JvmField val liveBoostConsumableCount: Int,
    @JvmField val entranceEffectId: Long?,
    @JvmField val playItems: List<PlayItemInfo>,
    @JvmField val hostUserInfo: UserInfo,
    @JvmField val enterFrom: EnterFrom?
) : Parcelable {

    /** The entered room ([roomInfo]), under the names the room's listeners use. */
    @JvmField val info: LiveRoomInfo = roomInfo
    /**
     * info and liveRoom are set from roomInfo at construction and are not parcelled; after
     * unparcelling they are set again from the roomInfo read back.
     */
    @JvmField val liveRoom: LiveRoomInfo = roomInfo

    val hostHakunaId: String get() = hostUserInfo.hakunaId

    /**
     * The write order here must match the read order in createFromParcel value for value; moving
     * one line on only one side shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(roomInfo)
        parcel.writeLong(elapsedMillis)
        parcel.writeInt(if (isHost) 1 else 0)
        parcel.writeString(myId)
        parcel.writeInt(if (isFreeStarAvailable) 1 else 0)
        parcel.writeInt(liveBoostConsumableCount)
        // writeValue tags the value with its type, so a null entranceEffectId reads back as null
        // through readValue.
        parcel.writeValue(entranceEffectId)
        parcel.writeSerializable(ArrayList(playItems))
        parcel.writeSerializable(hostUserInfo)
        parcel.writeParcelable(enterFrom, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EnterRoomInfo> {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            override fun createFromParcel(parcel: Parcel) = EnterRoomInfo(
                parcel.readSerializable() as LiveRoomInfo,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readValue(Long::class.java.classLoader) as Long?,
                parcel.readSerializable() as List<PlayItemInfo>,
                parcel.readSerializable() as UserInfo,
                parcel.readParcelable(EnterFrom::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<EnterRoomInfo?> = arrayOfNulls(size)
        }
    }
}
