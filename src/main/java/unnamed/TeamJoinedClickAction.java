/*
 * Used as a one-argument Kotlin click function for the team joined dialog. Both kinds close the
 * dialog and return `Unit.INSTANCE`. A null view is passed to `checkNotNullParameter` and then
 * reaches `throw null`, so a null view never dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.obbetra.bora.ui.team.TeamJoinedDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TeamJoinedClickAction
extends Lambda<Unit>
implements Function1<View, Unit> {
    public final Object target;
    public final int kind;

    @Override
    public final Unit invoke(View object) {
        // The two kinds run the same steps; only values other than 0 and 1 are rejected, through
        // `throw null`.
        switch (this.kind) {
            default: {
                throw null;
            }
            case 0: {
                if (object == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "");
                    throw null;
                }
                ((TeamJoinedDialogFragment)this.target).dismiss();
                return Unit.INSTANCE;
            }
            case 1: 
        }
        if (object == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "");
            throw null;
        }
        ((TeamJoinedDialogFragment)this.target).dismiss();
        return Unit.INSTANCE;
    }

    public TeamJoinedClickAction(int n, Object object) {
        // Passes 1 as the `Lambda` arity, matching the single `View` parameter of `invoke`.
        super(1);
        this.kind = n;
        this.target = object;
    }
}
