package app.team.rx;

import android.view.View;

public final class TeamMenuClickFunction extends j2.y.d.j_2 implements j2.y.c.l<View, j2.r> {
    public final TeamInvitationLoader presenter;

    public TeamMenuClickFunction(TeamInvitationLoader teamInvitationLoader) {
        super(1);
        this.presenter = teamInvitationLoader;
    }

    @Override // j2.y.c.l
    public final Object invoke(Object obj) {
        // The view is only null-checked. Every non-null click calls onMenuClick.
        if (((View) obj) != null) {
            this.presenter.onMenuClick();
            return j2.r.a;
        }
        j2.y.d.i.j("it");
        throw null;
    }
}
