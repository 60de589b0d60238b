/*
 * Pushes each received invitation into the view model's PublishSubject, which delivers it only to
 * subscribers already attached at that moment.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.TeamInvitationInfo;

import io.reactivex.functions.Consumer;

public final class InvitationSubjectConsumer<T> implements Consumer<TeamInvitationInfo> {
    public final TeamViewModel $viewModel;

    @Override
    public final void accept(TeamInvitationInfo it) {
        $viewModel.invitationSubject.onNext(it);
    }

    public InvitationSubjectConsumer(TeamViewModel viewModel) {
        this.$viewModel = viewModel;
    }
}
