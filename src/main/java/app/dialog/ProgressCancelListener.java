package app.dialog;

import android.content.DialogInterface;

import q3.a.d;

public final class ProgressCancelListener implements DialogInterface.OnCancelListener {
    public final d emitter;

    public ProgressCancelListener(d emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Installed only for cancelable progress dialogs; calls emitter.b() on cancel.
        emitter.b();
    }
}
