/*
 * Ignores its input and maps each item to a team info request from a TeamApi obtained from
 * ApiClient on every call.
 */
package app.team.rx;

import com.galtedor.bora.api.client.service.TeamApi;

import app.api.ApiClient;
import io.reactivex.functions.Function;

public final class TeamInfoFetchMapper<T, R> implements Function<T, R> {
    public static final TeamInfoFetchMapper INSTANCE = new TeamInfoFetchMapper<>();

    @Override
    public Object apply(Object value) {
        return ApiClient.INSTANCE.createApi(TeamApi.class).getTeamInfo();
    }
}
