/*
 * Ends a confirm Single with false on any cancel: the negative button (which calls cancel), the
 * back key, or an outside touch.
 */
package app.dialog;

import android.content.DialogInterface;

import io.reactivex.SingleEmitter;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final SingleEmitter emitter;

    public CancelListener(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        emitter.onSuccess(Boolean.FALSE);
    }
}
