/*
 * Shared consumer that clears the team in the profile cache whenever a Boolean arrives, whatever
 * its value.
 */
package app.team.rx;

import app.feature.streams.ProfileCache;
import io.reactivex.functions.Consumer;

public final class TeamClearConsumer<T> implements Consumer<T> {
    public static final TeamClearConsumer INSTANCE = new TeamClearConsumer<>();

    @Override
    public void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        ProfileCache.INSTANCE.updateTeam(null);
    }
}
