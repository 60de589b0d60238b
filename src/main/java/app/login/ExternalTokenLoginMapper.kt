package app.login

import android.content.Context
import android.os.Parcelable
import com.obbetra.bora.common.login.LoginProvider
import com.obbetra.bora.ui.login.LoginFragment
import io.reactivex.functions.Function

class ExternalTokenLoginMapper(val fragment: LoginFragment, val loginProvider: LoginProvider, val context: Context) : Function<Parcelable, Any> {
    /**
     * Exchanges the external token via loginProvider; LoginErrorMapper receives this mapper and
     * the same token.
     */
    override fun apply(externalLoginToken: Parcelable) = loginProvider.observeInternalLogin(externalLoginToken).A(LoginErrorMapper(this, externalLoginToken))
}
