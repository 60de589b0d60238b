package unnamed;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import io.reactivex.functions.Action;

import j2.y.d.i;

/**
 * Kind 0 re-enables the follow button. Kind 1 sets l_2 and makes the dialog cancelable. Any other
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
                dialogFragment.l_2 = true;
                Dialog dialog = dialogFragment.o_2;
                // With no dialog in o_2, only l_2 is set.
                if (dialog != null) {
                    dialog.setCancelable(true);
                    return;
                }
                return;
            }
            throw null;
        }
        TextView textView = ProfilePopupDialogFragment.getBinding((ProfilePopupDialogFragment) this.target).follow;
        i.b(textView, "binding.follow");
        textView.setEnabled(true);
    }
}
