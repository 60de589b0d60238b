package app.login

import com.galtedor.bora.api.client.model.LoginResponse
import com.galtedor.bora.api.client.model.ProfileResponse
import com.obbetra.bora.common.login.AdditionalSignUpInfo

/**
 * The sign-up steps' calls to the activity hosting them (SignUpActivity), found through
 * findParentInterface.
 */
interface SignUpCallbacks {
    /** The terms were declined: sign-up ends cancelled. */
    fun cancel()

    /** The terms were agreed to. */
    fun onFinish()

    fun signUp(info: AdditionalSignUpInfo)

    /** The region step is done; both responses are null when the region was kept. */
    fun onLoggedIn(loginResponse: LoginResponse?, profileResponse: ProfileResponse?)
}
