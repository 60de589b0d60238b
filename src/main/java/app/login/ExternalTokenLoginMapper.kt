/*
 * Asks the login provider to turn an external login token into an internal login; if that fails,
 * LoginErrorMapper, given this mapper and the same token, supplies the replacement Single.
 */
package app.login

import android.content.Context
import android.os.Parcelable
import com.obbetra.bora.common.login.LoginProvider
import com.obbetra.bora.ui.login.LoginFragment
import com.galtedor.bora.api.client.model.LoginResponse
import io.reactivex.Single
import io.reactivex.functions.Function

class ExternalTokenLoginMapper(@JvmField val fragment: LoginFragment, @JvmField val loginProvider: LoginProvider, @JvmField val context: Context) : Function<Parcelable, Any> {
    override fun apply(externalLoginToken: Parcelable) = loginProvider.observeInternalLogin(externalLoginToken).onErrorResumeNext(LoginErrorMapper(this, externalLoginToken) as Function<Throwable, Single<LoginResponse>>)
}
