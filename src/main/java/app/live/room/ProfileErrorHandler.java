/*
 * Error consumer for the profile popup that reacts according to the failure's type and always
 * dismisses the dialog at the end. An unknown host shows a network error toast, and a cancellation
 * shows nothing. Any other error shows a participant-not-found toast. When the dialog's path is 1,
 * the viewer list for its participantId is refreshed before that toast.
 */
package app.live.room;

import android.content.Context;

import com.obbetra.bora.R;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import java.net.UnknownHostException;
import java.util.concurrent.CancellationException;

import io.reactivex.functions.Consumer;

public final class ProfileErrorHandler<T> implements Consumer {
    public final ProfilePopupDialogFragment fragment;

    public ProfileErrorHandler(ProfilePopupDialogFragment profilePopupDialogFragment) {
        this.fragment = profilePopupDialogFragment;
    }

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
        if (th instanceof UnknownHostException) {
            Context context = this.fragment.getContext();
            // A fragment with no context skips the toast, but the dialog is still dismissed below.
            if (context != null) {
                shared.helper.android.data.format.common.util.FormatUtils.showToast(context, R.string.error_network);
            }
        } else if (!(th instanceof CancellationException)) {
            ProfilePopupDialogFragment profilePopupDialogFragment = this.fragment;
            if (profilePopupDialogFragment.path == 1) {
                ProfilePopupDialogFragment.refreshViewerList(profilePopupDialogFragment, profilePopupDialogFragment.participantId);
            }
            Context context2 = this.fragment.getContext();
            if (context2 != null) {
                shared.helper.android.data.format.common.util.FormatUtils.showToast(context2, R.string.cant_find_pariticpant);
            }
        }
        this.fragment.dismiss();
    }
}
