/*
 * javax.inject Provider that builds a new TeamViewModel on each get call from the TeamApi, UserApi
 * and SharedPreferences providers it holds.
 */
package app.team.rx;

import android.content.SharedPreferences;

import com.galtedor.bora.api.client.service.TeamApi;
import com.galtedor.bora.api.client.service.UserApi;

public final class TeamMainViewModelFactory implements javax.inject.Provider {
    public final javax.inject.Provider<SharedPreferences> preferences;
    public final javax.inject.Provider<TeamApi> teamApi;
    public final javax.inject.Provider<UserApi> userApi;

    public TeamMainViewModelFactory(javax.inject.Provider<TeamApi> teamApi, javax.inject.Provider<UserApi> userApi, javax.inject.Provider<SharedPreferences> preferences) {
        this.teamApi = teamApi;
        this.userApi = userApi;
        this.preferences = preferences;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each dependency is resolved from its provider at get time, not in the constructor, and
        // passed in the order team API, user API, preferences.
        return new TeamViewModel(this.teamApi.get(), this.userApi.get(), this.preferences.get());
    }
}
