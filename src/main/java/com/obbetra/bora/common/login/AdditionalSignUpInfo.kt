package com.obbetra.bora.common.login

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import com.obbetra.bora.R
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

@SuppressLint("ParcelCreator")
@Parcelize
data class AdditionalSignUpInfo(
    var displayName: String? = null,
    var birthYear: Int? = null,
    var birthMonth: Int? = null,
    var birthDay: Int? = null,
    var gender: String? = null,
    var profileImageUrl: String? = null
) : Parcelable {

    /**
     * Null unless year, month and day are all set; formatted as yyyy-MM-dd, LocalDate.g. 1990-03-07.
     */
    val birthDate: String?
        get() = birthLocalDate?.let { DateTimeFormatter.b("yyyy-MM-dd").a(it) }

    private val birthLocalDate: LocalDate?
        get() {
            // The ?: 0 fallbacks are there because var properties can't be smart-cast after the
            // null check.
            return if (birthYear == null || birthMonth == null || birthDay == null) null
            else LocalDate.i0(birthYear ?: 0, birthMonth ?: 0, birthDay ?: 0)
        }

    /**
     * False whenever any part of the birth date is missing.
     */
    val isAllowedAge: Boolean
        get() = birthLocalDate
            ?.let { LocalDate.h0().V(it.t0(AGE_ALLOWED)) }
            ?: false

    /**
     * Needs a non-blank name, any non-null gender and a complete birth date.
     */
    val isSignUpReady: Boolean
        get() = !displayName.isNullOrBlank() && gender != null && birthDate != null

    fun getLocalizedGenderString(context: Context): String {
        // Null or any value other than MALE and FEMALE shows as unspecified.
        return when (gender) {
            "MALE" -> context.getString(R.string.radiobutton_male)
            "FEMALE" -> context.getString(R.string.radiobutton_female)
            else -> context.getString(R.string.radiobutton_unspecified)
        }
    }

    companion object {
        const val AGE_ALLOWED: Long = 18
    }
}
