/*
 * Collects optional sign-up details (name, birth date parts, gender, image URL) and derives a
 * formatted birth date, an age check and a readiness flag from them. It also travels between
 * Android components as a Parcelable. The write order in writeToParcel must match the read order
 * in CREATOR exactly, field for field.
 */
package com.obbetra.bora.common.login

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.obbetra.bora.R
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

@SuppressLint("ParcelCreator")
data class AdditionalSignUpInfo(
    var displayName: String? = null,
    var birthYear: Int? = null,
    var birthMonth: Int? = null,
    var birthDay: Int? = null,
    var gender: String? = null,
    var profileImageUrl: String? = null
) : Parcelable {

    val birthDate: String?
        get() = birthLocalDate?.let { DateTimeFormatter.ofPattern("yyyy-MM-dd").format(it) }

    /**
     * Null unless all three birth parts are set; LocalDate.of throws on an impossible date such as
     * month 13 or day 30 of February.
     */
    private val birthLocalDate: LocalDate?
        get() {
            return if (birthYear == null || birthMonth == null || birthDay == null) null
            else LocalDate.of(birthYear ?: 0, birthMonth ?: 0, birthDay ?: 0)
        }

    /**
     * True once today is on or after the birth date plus 18 years, so the exact 18th birthday
     * already counts; false when the date is incomplete.
     */
    val isAllowedAge: Boolean
        get() = birthLocalDate
            ?.let { !LocalDate.now().isBefore(it.plusYears(AGE_ALLOWED)) }
            ?: false

    /**
     * Requires a non-blank name, any gender value and a complete birth date; age is not checked
     * here.
     */
    val isSignUpReady: Boolean
        get() = !displayName.isNullOrBlank() && gender != null && birthDate != null

    fun getLocalizedGenderString(context: Context): String {
        return when (gender) {
            "MALE" -> context.getString(R.string.radiobutton_male)
            "FEMALE" -> context.getString(R.string.radiobutton_female)
            else -> context.getString(R.string.radiobutton_unspecified)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayName)
        // writeValue keeps a null Int distinct from zero; createFromParcel reads it back with
        // readValue and a nullable cast.
        dest.writeValue(birthYear)
        dest.writeValue(birthMonth)
        dest.writeValue(birthDay)
        dest.writeString(gender)
        dest.writeString(profileImageUrl)
    }

    companion object {
        const val AGE_ALLOWED: Long = 18

        @JvmField
        val CREATOR = object : Parcelable.Creator<AdditionalSignUpInfo> {
            override fun createFromParcel(source: Parcel) = AdditionalSignUpInfo(
                source.readString(),
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<AdditionalSignUpInfo?> = arrayOfNulls(size)
        }
    }
}
