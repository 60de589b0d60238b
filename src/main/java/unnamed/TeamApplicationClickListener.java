/*
 * Acts as a Kotlin click callback for TeamApplicationListFragment, held in target. Mode 0 performs
 * back navigation on the hosting activity, mode 1 opens the reject-all dialog, and mode 2 calls
 * observeTeamPlusProducts on the fragment.
 */
package unnamed;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.obbetra.bora.ui.team.TeamApplicationListFragment;

public final class TeamApplicationClickListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final int mode;
    public final Object target;

    public TeamApplicationClickListener(int mode, Object target) {
        // The 1 passed to Lambda is the arity of this one-argument function.
        super(1);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final kotlin.Unit invoke(View obj) {
        switch (this.mode) {
            case 0:
                if (((View) obj) == null) {
                    // A null clicked view reaches checkNotNullParameter with a null value, which
                    // throws under the name "it".
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                ComponentActivity activity = ((TeamApplicationListFragment) this.target).getActivity();
                // A fragment no longer attached to an activity returns null here, and the click
                // then does nothing but still returns Unit.
                if (activity != null) {
                    activity.onBackPressed();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                if (((View) obj) == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                // Both helpers are static and take the fragment as an explicit argument.
                TeamApplicationListFragment.showRejectAllDialog((TeamApplicationListFragment) this.target);
                return kotlin.Unit.INSTANCE;
            case 2:
                if (((View) obj) == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                TeamApplicationListFragment.observeTeamPlusProducts((TeamApplicationListFragment) this.target);
                return kotlin.Unit.INSTANCE;
            default:
                // Any mode other than 0 to 2 throws NullPointerException.
                throw null;
        }
    }
}
