/*
 * Chooses the invitation list from whether team info is present. When a team is present, the
 * invitation loader is reset and a single empty list is emitted. When no team is present, the
 * loader's observable list is returned, so invitations are listed only while there is no team.
 */
package app.team.rx;

import app.data.optional.Optional;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class TeamInfoMapper<T, R> implements Function<T, R> {
    public final TeamInvitationLoader teamPresenter;

    public TeamInfoMapper(TeamInvitationLoader teamInvitationLoader) {
        this.teamPresenter = teamInvitationLoader;
    }

    @Override
    public Object apply(Object obj) {
        Optional optional = (Optional) obj;
        if (optional == null) {
            Intrinsics.checkNotNullParameter(optional, "teamInfoOptional");
            throw null;
        }
        Observable observable;
        if (optional.isPresent()) {
            // The reset runs inside the mapping, once for every emission that carries team info.
            this.teamPresenter.reset();
            observable = Observable.just(EmptyList.INSTANCE);
        } else {
            observable = this.teamPresenter.observeList();
        }
        return observable;
    }
}
