/*
 * Forwards each TeamInvitationInfo into the view model's invitationSubject, so subscribers of that
 * subject receive it through onNext.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.TeamInvitationInfo;

public final class TeamInvitationUpdateConsumer<T> implements io.reactivex.functions.Consumer<T> {
    public final TeamViewModel viewModel;

    public TeamInvitationUpdateConsumer(TeamViewModel teamViewModel) {
        this.viewModel = teamViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        TeamInvitationInfo teamInvitationInfo = (TeamInvitationInfo) obj;
        this.viewModel.invitationSubject.onNext(teamInvitationInfo);
    }
}
