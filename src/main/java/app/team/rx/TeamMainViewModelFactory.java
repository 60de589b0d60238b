package app.team.rx;

import android.content.SharedPreferences;

import com.galtedor.bora.api.client.service.TeamApi;
import com.galtedor.bora.api.client.service.UserApi;

public final class TeamMainViewModelFactory implements r3.a.a {
    public final r3.a.a<SharedPreferences> preferences;
    public final r3.a.a<TeamApi> teamApi;
    public final r3.a.a<UserApi> userApi;

    public TeamMainViewModelFactory(r3.a.a<TeamApi> teamApi, r3.a.a<UserApi> userApi, r3.a.a<SharedPreferences> preferences) {
        this.teamApi = teamApi;
        this.userApi = userApi;
        this.preferences = preferences;
    }

    @Override // r3.a.a
    public Object get() {
        // Each get() builds a new TeamViewModel from fresh provider values. The argument order
        // must match the constructor.
        return new TeamViewModel(this.teamApi.get(), this.userApi.get(), this.preferences.get());
    }
}
