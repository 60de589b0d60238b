package app.live.room;

import androidx.fragment.app.FragmentActivity;

import com.obbetra.bora.R;

import io.reactivex.functions.Consumer;

public final class LeaveGuestErrorHandler<T> implements Consumer {
    public final FragmentActivity activity;

    @Override
    public void accept(Object obj) {
        FragmentActivity fragmentActivity = this.activity;
        Throwable th = (Throwable) obj;
        w3.a.a.a_2 logTree = w3.a.a.c;
        // Logs the error with a prefix, then shows the common error message.
        j.d.b.a.a.Y("leaveLiveRoomGuest error:", th);
        j.h.a.d.f.n.t.b.M1(fragmentActivity, R.string.error_message_common, 0, 2);
    }

    public LeaveGuestErrorHandler(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }
}
