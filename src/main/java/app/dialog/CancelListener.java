package app.dialog;

import android.content.DialogInterface;

import q3.a.w;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final w emitter;

    public CancelListener(w emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Reports FALSE for back, outside touch and the negative button.
        emitter.onSuccess(Boolean.FALSE);
    }
}
