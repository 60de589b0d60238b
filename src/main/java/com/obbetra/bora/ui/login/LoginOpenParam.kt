package com.obbetra.bora.ui.login

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Sealed, so every open reason is a known Parcelable subtype that can travel in a Bundle or
 * Intent.
 */
sealed class LoginOpenParam : Parcelable {
    /**
     * Carries the hakunaId through login and sign-up unchanged.
     */
    @Parcelize
    class Follow(val hakunaId: String) : LoginOpenParam()
}
