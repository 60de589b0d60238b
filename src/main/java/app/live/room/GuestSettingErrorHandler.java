package app.live.room;

import android.content.Context;

import com.obbetra.bora.R;

import io.reactivex.functions.Consumer;

public final class GuestSettingErrorHandler<T> implements Consumer {
    public final Context context;

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        w3.a.a.a_2 logTree = w3.a.a.c;
        // Every error shows the same guest-setting message. The throwable is not inspected.
        j.h.a.d.f.n.t.b.M1(this.context, R.string.error_guest_setting_change, 0, 2);
    }

    public GuestSettingErrorHandler(Context context2) {
        this.context = context2;
    }
}
