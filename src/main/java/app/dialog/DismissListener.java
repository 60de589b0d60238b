package app.dialog;

import android.content.DialogInterface;

import q3.a.d;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final d emitter;

    public DismissListener(d emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Fires on every dismissal, including those that start as a cancel.
        emitter.b();
    }
}
