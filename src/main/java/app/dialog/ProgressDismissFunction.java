package app.dialog;

import android.app.ProgressDialog;

import j2.a.f;
import j2.r;
import j2.y.d.h;
import j2.y.d.w;

/**
 * Zero-argument function bound to one ProgressDialog; each invoke dismisses it and returns r.a.
 */
public final class ProgressDismissFunction extends h implements j2.y.c.a<r> {
    public ProgressDismissFunction(ProgressDialog dialog) {
        super(0, dialog);
    }

    @Override
    public Object invoke() {
        ((ProgressDialog) this.g_2).dismiss();
        return r.a;
    }

    @Override
    public final String getName() {
        return "dismiss";
    }

    @Override
    public final String q() {
        // JVM method descriptor: no parameters, void return.
        return "dismiss()V";
    }

    @Override
    public final f e() {
        return w.a(ProgressDialog.class);
    }
}
