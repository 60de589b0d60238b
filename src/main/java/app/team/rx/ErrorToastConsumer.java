package app.team.rx;

import android.content.Context;

import com.obbetra.bora.R;

import io.reactivex.functions.Consumer;

public final class ErrorToastConsumer<T> implements Consumer {
    public final Context context;

    public ErrorToastConsumer(Context context) {
        this.context = context;
    }

    @Override
    public void accept(Object obj) {
        // Shows the generic error string for any throwable. The error's type and message are not
        // shown.
        Throwable th = (Throwable) obj;
        j.h.a.d.f.n.t.b.M1(this.context, R.string.common_error_message, 0, 2);
        timber.log.Timber.Tree tree = timber.log.Timber.c;
    }
}
