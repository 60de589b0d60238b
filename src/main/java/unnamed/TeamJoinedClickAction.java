package unnamed;

import android.view.View;

import com.obbetra.bora.ui.team.TeamJoinedDialogFragment;

import j2.y.d.j_2;

public final class TeamJoinedClickAction
extends j_2
implements j2.y.c.l {
    public final Object target;
    public final int kind;

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            default: {
                throw null;
            }
            case 0: {
                if (object == null) {
                    j2.y.d.i.j("");
                    throw null;
                }
                ((TeamJoinedDialogFragment)this.target).v();
                return j2.r.a;
            }
            case 1: 
        }
        if (object == null) {
            j2.y.d.i.j("");
            throw null;
        }
        ((TeamJoinedDialogFragment)this.target).v();
        return j2.r.a;
    }

    public TeamJoinedClickAction(int n, Object object) {
        super(1);
        this.kind = n;
        this.target = object;
    }
}
