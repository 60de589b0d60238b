/*
 * Kotlin one-argument function for a view click that calls refresh on the held
 * TeamInvitationLoader and returns Unit.
 */
package app.team.rx;

import android.view.View;

public final class TeamMenuClickFunction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final TeamInvitationLoader presenter;

    public TeamMenuClickFunction(TeamInvitationLoader teamInvitationLoader) {
        // super(1) gives the lambda an arity of one argument.
        super(1);
        this.presenter = teamInvitationLoader;
    }

    @Override // kotlin.jvm.functions.Function1
    public final kotlin.Unit invoke(View obj) {
        if (((View) obj) != null) {
            this.presenter.refresh();
            return kotlin.Unit.INSTANCE;
        }
        // A null view throws here instead of refreshing.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
        throw null;
    }
}
