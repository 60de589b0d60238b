/*
 * Logs in with an external token: the provider's internal login is flat-mapped through
 * LoginSetupFunction.
 */
package app.api

import android.os.Parcelable
import com.galtedor.bora.api.client.model.LoginResponse
import com.obbetra.bora.common.login.LoginProvider
import io.reactivex.Single
import io.reactivex.functions.Function

class ExternalLoginMapper<T, R>(@JvmField val loginProvider: LoginProvider) : Function<Parcelable, Single<LoginResponse>> {
    override fun apply(externalLoginToken: Parcelable): Single<LoginResponse> {
        // LoginSetupFunction receives this mapper, and TokenClearConsumer runs only once that step
        // succeeds.
        return loginProvider.observeInternalLogin(externalLoginToken)
                .flatMap(LoginSetupFunction<Any, Any>(this)).doOnSuccess(TokenClearConsumer.INSTANCE)
    }
}
