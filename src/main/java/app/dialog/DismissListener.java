/*
 * Completes the showAlert Completable on any dismissal of the alert. A dismissal caused by
 * disposal reaches an emitter that is already disposed, which ignores it.
 */
package app.dialog;

import android.content.DialogInterface;

import io.reactivex.CompletableEmitter;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final CompletableEmitter emitter;

    public DismissListener(CompletableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        emitter.onComplete();
    }
}
