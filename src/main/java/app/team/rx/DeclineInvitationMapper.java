/*
 * Error handler for declining a team invitation. For an ApiServiceException, it fetches the
 * invitation again and pushes the fresh copy to the view model through InvitationSubjectConsumer,
 * then still fails with the original error. Any other error is passed on unchanged as
 * Single.error.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.TeamInvitationInfo;

import app.api.ApiServiceException;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class DeclineInvitationMapper<T, R> implements Function<T, R> {
    public final TeamInvitationInfo invitation;
    public final TeamViewModel presenter;

    public DeclineInvitationMapper(TeamViewModel teamViewModel, TeamInvitationInfo teamInvitationInfo) {
        this.presenter = teamViewModel;
        this.invitation = teamInvitationInfo;
    }

    @Override
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        if (th == null) {
            Intrinsics.checkNotNullParameter(th, "e");
            throw null;
        }
        String message = "declineTeamInvitation error:" + th + " try update TeamInvitationInfo";
        Single single;
        if (th instanceof ApiServiceException) {
            TeamViewModel teamViewModel = this.presenter;
            long invitationId = this.invitation.getInvitationId();
            Single p = teamViewModel.teamApi.getTeamInvitation(invitationId).doOnSuccess(new InvitationSubjectConsumer<>(teamViewModel));
            Intrinsics.checkExpressionValueIsNotNull(p, "teamApi.getTeamInvitatio…nInfoSubject.onNext(it) }");
            // The refetched invitation is discarded here, because InvitationErrorFallbackMapper
            // turns the success back into the original error. If the refetch itself fails, that
            // newer error propagates instead.
            single = p.flatMap(new InvitationErrorFallbackMapper<>(th));
        } else {
            single = Single.error(th);
        }
        return single;
    }
}
