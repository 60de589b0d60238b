/*
 * Provider that builds a new TeamEditViewModel on every get, taking the TeamApi from the injected
 * provider at that call.
 */
package app.team.rx;

import com.galtedor.bora.api.client.service.TeamApi;

import javax.inject.Provider;

public final class TeamEditViewModelFactory implements Provider {
    public final Provider<TeamApi> teamApiProvider;

    public TeamEditViewModelFactory(Provider<TeamApi> teamApiProvider) {
        this.teamApiProvider = teamApiProvider;
    }

    @Override
    public Object get() {
        TeamApi teamApi = this.teamApiProvider.get();
        return new TeamEditViewModel(teamApi);
    }
}
