/*
 * Turns a confirmation result into the reject-all-applications work. On each Boolean it takes the
 * fragment's view model, rejects all applications through TeamRejectAllMapper for each team id
 * that observeTeamId emits, and races that work against a progress dialog shown on the captured
 * context.
 */
package app.team.rx;

import android.content.Context;

import com.obbetra.bora.ui.team.TeamApplicationListFragment;
import app.dialog.Dialogs;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicationRejectAllMapper<T, R> implements Function<Boolean, Object> {
    public final Context $context;
    public final TeamApplicationListFragment fragment;

    public ApplicationRejectAllMapper(TeamApplicationListFragment teamApplicationListFragment, Context context) {
        this.fragment = teamApplicationListFragment;
        this.$context = context;
    }

    @Override
    public Object apply(Boolean bool) {
        // The Boolean's value is not read: any non-null input starts the work.
        if (bool != null) {
            TeamViewModel access$getViewModel$p = this.fragment.getViewModel();
            // flatMapCompletable runs the reject call for every emitted team id and completes only
            // after the source and all inner calls complete.
            io.reactivex.Completable t = access$getViewModel$p.observeTeamId().flatMapCompletable(new TeamRejectAllMapper<>(access$getViewModel$p));
            Intrinsics.checkNotNullExpressionValue(t, "observeCheckTeamId()\n   \u2026jectAllApplications(it) }");
            io.reactivex.Observable progress = Dialogs.showProgressDefault(this.$context, null, false, 6);
            // ignoreElements keeps only the termination of the dialog's stream, and ambWith
            // follows whichever of the two terminates first; toSingleDefault then emits Unit when
            // that completes.
            return t.ambWith(progress.ignoreElements()).toSingleDefault(Unit.INSTANCE);
        }
        Intrinsics.checkNotNullParameter(bool, "it");
        throw null;
    }
}
