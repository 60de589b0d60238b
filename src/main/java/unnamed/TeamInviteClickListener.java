/*
 * Handles two buttons on the team invite screen. Kind 0 hides the soft keyboard and then leaves
 * the screen by popping the fragment back stack. Kind 1 clears the search input.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.obbetra.bora.ui.team.TeamInviteFragment;

public final class TeamInviteClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            default: {
                throw null;
            }
            case 0: {
                Context context = ((TeamInviteFragment) this.target).getContext();
                // The keyboard is hidden only while the fragment has a context. The back stack is
                // popped either way.
                if (context != null) {
                    View view = ((TeamInviteFragment) this.target).binding.getRoot();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "binding.root");
                    shared.helper.android.data.format.common.util.FormatUtils.hideKeyboard(context, view);
                }
                // `requireFragmentManager` throws IllegalStateException if the fragment is not
                // attached to a manager. `popBackStack` queues the pop rather than running it
                // immediately.
                androidx.fragment.app.FragmentManager fragmentManager = ((TeamInviteFragment) this.target).requireFragmentManager();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "requireFragmentManager()");
                fragmentManager.popBackStack();
                return;
            }
            // Kind 1 falls through to clear the search text. Kinds other than 0 and 1 throw
            // NullPointerException.
            case 1: 
        }
        ((TeamInviteFragment) this.target).binding.searchInput.setText("");
    }

    public TeamInviteClickListener(int n, Object object) {
        this.kind = n;
        this.target = object;
    }
}
