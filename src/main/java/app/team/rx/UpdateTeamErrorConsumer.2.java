package app.team.rx;

import com.obbetra.bora.ui.team.UpdateTeamFragment;

import app.api.ApiServiceException;

public final class UpdateTeamErrorConsumer<T> implements q3.a.d0.f {
    public final UpdateTeamFragment fragment;

    public UpdateTeamErrorConsumer(UpdateTeamFragment updateTeamFragment) {
        this.fragment = updateTeamFragment;
    }

    @Override // q3.a.d0.f
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        w3.a.a.a_2 tree = w3.a.a.c;
        // Only an ApiServiceException reaches showCreateTeamError; any other throwable ends
        // silently here.
        if (th instanceof ApiServiceException) {
            UpdateTeamFragment.showCreateTeamError(this.fragment, (ApiServiceException) th);
        }
    }
}
