/*
 * Error consumer for expelling a guest: whatever the Throwable, it shows the guest expel failed
 * toast on the activity given at construction.
 */
package app.live.room;

import androidx.fragment.app.FragmentActivity;

import shared.helper.android.data.format.common.util.FormatUtils;

import com.obbetra.bora.R;

import io.reactivex.functions.Consumer;

public final class GuestExpelErrorHandler implements Consumer<Throwable> {
    public final FragmentActivity activity;

    @Override
    public void accept(Throwable error) {
        String message = "expelGuest error: " + error;
        FormatUtils.showToast(activity, R.string.guest_expel_failed);
    }

    public GuestExpelErrorHandler(FragmentActivity activity) {
        this.activity = activity;
    }
}
