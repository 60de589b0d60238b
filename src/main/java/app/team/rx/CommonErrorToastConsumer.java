package app.team.rx;

import android.content.Context;

import com.obbetra.bora.R;

public final class CommonErrorToastConsumer<T> implements q3.a.d0.f {
    public final Context context;

    public CommonErrorToastConsumer(Context context2) {
        this.context = context2;
    }

    @Override // q3.a.d0.f
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        // Every error type shows the same toast; the throwable is not inspected.
        j.h.a.d.f.n.t.b.M1(this.context, R.string.common_error_message, 0, 2);
        w3.a.a.a_2 tree = w3.a.a.c;
    }
}
