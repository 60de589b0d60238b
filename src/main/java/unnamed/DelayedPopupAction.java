package unnamed;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 re-enables the follow button. Kind 1 makes the fragment and its dialog cancelable. Any other
 * kind throws NullPointerException.
 */
public final class DelayedPopupAction implements Action {
    public final int kind;
    public final Object target;

    public DelayedPopupAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        if (kind != 0) {
            if (kind == 1) {
                DialogFragment dialogFragment = (ProfilePopupDialogFragment) this.target;
                dialogFragment.setCancelable(true);
                Dialog dialog = dialogFragment.getDialog();
                // With no dialog yet, only the fragment's cancelable flag is set.
                if (dialog != null) {
                    dialog.setCancelable(true);
                    return;
                }
                return;
            }
            throw null;
        }
        TextView textView = ProfilePopupDialogFragment.getBinding((ProfilePopupDialogFragment) this.target).followButton;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.follow");
        textView.setEnabled(true);
    }
}
