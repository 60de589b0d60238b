/*
 * Error mapper for accepting an invitation. On an API service error it reloads the invitation,
 * publishes the fresh copy through the view model's invitation subject, and then re-emits the
 * original error; any other error passes through unchanged.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.TeamInvitationInfo;

import app.api.ApiServiceException;
import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class InvitationRetryMapper<T, R> implements Function<T, R> {
    public final TeamViewModel $vm;
    public final TeamInvitationInfo $invitation;

    @Override
    public Object apply(Object value) {
        Throwable e = (Throwable) value;
        String message = "acceptTeamInvitation error:" + e + " try update TeamInvitationInfo";
        Single retry;
        if (e instanceof ApiServiceException) {
            TeamViewModel vm = this.$vm;
            long invitationId = this.$invitation.getInvitationId();
            // doOnSuccess publishes the reloaded invitation before flatMap turns that success back
            // into the error, so subscribers see updated data while the caller still fails.
            Single refreshed = vm.teamApi.getTeamInvitation(invitationId).doOnSuccess(new InvitationSubjectConsumer<>(vm));
            retry = refreshed.flatMap(new ErrorPassthroughMapper<>(e));
        } else {
            retry = Single.error(e);
        }

        return retry;
    }

    public InvitationRetryMapper(TeamViewModel vm, TeamInvitationInfo invitation) {
        this.$vm = vm;
        this.$invitation = invitation;
    }
}
