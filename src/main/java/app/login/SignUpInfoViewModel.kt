package app.login

import app.data.RemoteFlags
import app.rx.delegate.ObservableHost
import com.obbetra.bora.R
import com.obbetra.bora.common.login.AdditionalSignUpInfo

/**
 * The sign-up info form (name, gender, birth date, profile photo), started from what the sign-in
 * provider gave ([info]); [toAdditionalSignUpInfo] is what sign-up sends.
 */
class SignUpInfoViewModel : ObservableHost() {
    /** The provider's sign-up info, read once the terms are agreed to. */
    @JvmField
    var info: AdditionalSignUpInfo? = null

    @JvmField
    var displayName: String? = null

    /** The checked gender radio button (R.id.male, female, unspecified), 0 for none. */
    @JvmField
    var genderId: Int = 0

    /** yyyy-MM-dd, as AdditionalSignUpInfo.birthDate gives it. */
    @JvmField
    var birthDate: String? = null

    @JvmField
    var profileImageUrl: String? = null

    /** Sign-up ends with follow recommendations while the remote flag says so. */
    val showFollowRecommend: Boolean
        get() = RemoteFlags.INSTANCE.isNewFollowerRecommendationDisplayed

    fun toAdditionalSignUpInfo(): AdditionalSignUpInfo {
        val date = birthDate?.split("-")?.mapNotNull { it.toIntOrNull() }?.takeIf { it.size == 3 }
        return AdditionalSignUpInfo(
            displayName = displayName?.trim(),
            birthYear = date?.get(0),
            birthMonth = date?.get(1),
            birthDay = date?.get(2),
            gender = when (genderId) {
                R.id.male -> "MALE"
                R.id.female -> "FEMALE"
                R.id.unspecified -> "OTHER"
                else -> null
            },
            profileImageUrl = profileImageUrl
        )
    }
}
