package app.main.core.media

import app.api.ApiClient
import app.media.broker.socket.MediaBrokerClient
import com.obbetra.bora.common.login.LoginManager
import io.reactivex.Observable
import io.reactivex.Single
import shared.helper.android.data.format.common.util.FormatUtils

/**
 * The media broker of the logged-in user (LoginManager's media broker connection info): one
 * client per connection info, shared by the room's publisher and subscribers while any of them
 * listens, and closed when the info changes or the last of them stops listening.
 */
object MediaBrokerManager {

    private val httpClient by lazy { ApiClient.newClientBuilder().build() }

    @JvmStatic
    val mediaOptions: Observable<MediaBrokerClient> =
        FormatUtils.filterSome(LoginManager.observeMediaBrokerConnectionInfo())
            .distinctUntilChanged()
            .switchMap { info ->
                Observable.using(
                    { MediaBrokerClient(httpClient, Single.just(info)) },
                    { client -> Observable.just(client).concatWith(Observable.never()) },
                    { client -> client.close() }
                )
            }
            .replay(1)
            .refCount()
}
