/*
 * Pushes each received team invitation into the view model's invitation subject, in the order the
 * invitations arrive.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.TeamInvitationInfo;
import io.reactivex.functions.Consumer;

public final class TeamInvitationConsumer<T> implements Consumer<T> {
    public final TeamViewModel viewModel;

    @Override
    public void accept(Object obj) {
        TeamInvitationInfo teamInvitationInfo = (TeamInvitationInfo) obj;
        this.viewModel.invitationSubject.onNext(teamInvitationInfo);
    }

    public TeamInvitationConsumer(TeamViewModel teamViewModel) {
        this.viewModel = teamViewModel;
    }
}
