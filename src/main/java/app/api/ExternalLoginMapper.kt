package app.api

import android.os.Parcelable
import com.obbetra.bora.common.login.LoginProvider
import io.reactivex.functions.Function

/**
 * Exchanges an external login token for an internal login through the given provider.
 */
class ExternalLoginMapper<T, R>(private val loginProvider: LoginProvider) : Function<Parcelable, Any> {
    override fun apply(externalLoginToken: Parcelable): Any {
        return loginProvider.observeInternalLogin(externalLoginToken)
                .s(InternalLoginHandler(this)).p(InternalLoginResultMapper.instance)
    }
}
