/*
 * RxJava Action bound to a ProfilePopupDialogFragment. Kind 0 turns the invite button back on, and
 * kind 1 shows the invite-failed-canceled toast if the fragment still has an activity.
 */
package unnamed;

import android.widget.TextView;

import com.obbetra.bora.R;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

public final class InviteButtonRunnable implements io.reactivex.functions.Action {
    public final Object receiver;
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The receiver is cast on each run, so a receiver that is not a
                // ProfilePopupDialogFragment fails here with ClassCastException.
                TextView textView = ProfilePopupDialogFragment.getBinding((ProfilePopupDialogFragment)this.receiver).inviteButton;
                // If the binding's inviteButton is null, Kotlin's check throws with a message
                // naming binding.invite, and setEnabled never runs.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.invite");
                textView.setEnabled(true);
                return;
            case 1:
                androidx.fragment.app.FragmentActivity activity = ((ProfilePopupDialogFragment)this.receiver).getActivity();
                // getActivity returns null once the fragment is detached. In that case the toast
                // is skipped and the message resource is never used.
                if (activity != null) {
                    shared.helper.android.data.format.common.util.FormatUtils.showToast(activity, R.string.invite_failed_reason_canceled, 0);
                    return;
                }
                return;
            default:
                // Kinds other than 0 and 1 throw NullPointerException.
                throw null;
        }
    }

    public InviteButtonRunnable(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }
}
