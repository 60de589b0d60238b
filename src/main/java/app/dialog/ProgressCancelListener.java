package app.dialog;

import android.content.DialogInterface;

import io.reactivex.CompletableEmitter;

public final class ProgressCancelListener implements DialogInterface.OnCancelListener {
    public final CompletableEmitter emitter;

    public ProgressCancelListener(CompletableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Installed only for cancelable progress dialogs; calls emitter.onComplete() on cancel.
        emitter.onComplete();
    }
}
