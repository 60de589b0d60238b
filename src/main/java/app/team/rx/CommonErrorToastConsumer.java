package app.team.rx;

import android.content.Context;

import com.obbetra.bora.R;

public final class CommonErrorToastConsumer<T> implements io.reactivex.functions.Consumer {
    public final Context context;

    public CommonErrorToastConsumer(Context context2) {
        this.context = context2;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        // Every error type shows the same toast; the throwable is not inspected.
        j.h.a.d.f.n.t.b.M1(this.context, R.string.common_error_message, 0, 2);
        timber.log.Timber.Tree tree = timber.log.Timber.c;
    }
}
