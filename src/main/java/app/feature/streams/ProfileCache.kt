/*
 * Holds the signed-in user's profile in one process-wide ValueCache, fed by the logged-in stream
 * and ProfileSource. Readers subscribe through observeProfile or read the current value with
 * getProfile. Writers change the cached value through updateProfileResponse. Reads of cache.value
 * take the lock on cache.overrides.
 */
package app.feature.streams

import app.api.ApiClient
import app.cache.ValueCache
import app.data.optional.Optional
import com.galtedor.bora.api.client.model.ProfileResponse
import com.galtedor.bora.api.client.model.SimpleUserInfo
import com.galtedor.bora.api.client.model.TeamInfo
import com.galtedor.bora.api.client.service.UserApi
import com.obbetra.bora.common.login.LoginManager
import io.reactivex.Observable

object ProfileCache {

    private class ProfileSource private constructor() : (Boolean) -> Observable<Optional<ProfileResponse>> {

        override fun invoke(loggedIn: Boolean): Observable<Optional<ProfileResponse>> {
            return if (loggedIn) {
                ApiClient.createApi(UserApi::class.java)
                        .getMyProfile().map(ProfileConverter.instance as io.reactivex.functions.Function<ProfileResponse, Optional<ProfileResponse>>)
                        .toObservable()
            } else {
                // A logged-out state yields an empty Optional instead of an error, so subscribers
                // see no profile.
                Observable.just(Optional.empty())
            }
        }

        companion object {
            internal val instance = ProfileSource()
        }
    }

    private val cache = ValueCache<Boolean, Optional<ProfileResponse>>(LoginManager.observeLoggedIn(),
            ProfileSource.instance, null, null, null)

    fun clear() {
        cache.clear()
    }

    fun observeProfile(forceRefresh: Boolean): Observable<Optional<ProfileResponse>> {
        return Observable.defer {
            if (forceRefresh) {
                // Inside defer, clearing happens when the stream is subscribed, not when
                // observeProfile is called.
                cache.clear()
            }
            // A forced refresh skips the old value replayed before the reload has stored its own.
            if (forceRefresh) cache.replayed.skipWhile { synchronized(cache.overrides) { cache.value } == null } else cache.replayed
        }
    }

    fun getProfile(): ProfileResponse? {
        // the cached value is guarded by the cache's lock
        val current = synchronized(cache.overrides) { cache.value }
        return current?.value
    }

    fun setProfile(response: ProfileResponse?) {
        updateProfileResponse { response }
    }

    fun updateProfileResponse(mapping: (ProfileResponse) -> ProfileResponse?) {
        cache.edit { optional ->
            val value = optional.value
            // The mapping runs only on a present profile, so an empty cache stays empty, and a
            // null result from the mapping empties the cache.
            if (value != null) {
                Optional.ofNullable(mapping(value))
            } else {
                Optional.empty()
            }
        }
    }

    fun updateUserInfo(userInfo: SimpleUserInfo) {
        updateProfileResponse { old ->
            if (old.hakunaId == userInfo.hakunaId && old.receivedStars <= userInfo.receivedStars) {
                old.copy(receivedStars = userInfo.receivedStars)
            } else {
                old
            }
        }
    }

    fun updateTeam(teamInfo: TeamInfo?) {
        updateProfileResponse { it.copy(team = teamInfo) }
    }
    // The names the live room calls these by: a user's new star count, and a fresh load.
    fun update(userInfo: SimpleUserInfo) = updateUserInfo(userInfo)

    fun refresh() = clear()
}
