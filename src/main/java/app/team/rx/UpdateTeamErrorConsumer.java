/*
 * Reports team update failures. Only an ApiServiceException is shown, through
 * UpdateTeamFragment.showCreateTeamError; every other throwable is ignored and gives the user no
 * feedback.
 */
package app.team.rx;

import com.obbetra.bora.ui.team.UpdateTeamFragment;

import app.api.ApiServiceException;
import io.reactivex.functions.Consumer;

public final class UpdateTeamErrorConsumer<T> implements Consumer<T> {
    public final UpdateTeamFragment fragment;

    public UpdateTeamErrorConsumer(UpdateTeamFragment updateTeamFragment) {
        this.fragment = updateTeamFragment;
    }

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        if (th instanceof ApiServiceException) {
            UpdateTeamFragment.showCreateTeamError(this.fragment, (ApiServiceException) th);
        }
    }
}
