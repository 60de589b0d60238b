/*
 * Emits true for confirm's positive button. A Single delivers only one value, so any later
 * emission on the same emitter is dropped.
 */
package app.dialog;

import android.content.DialogInterface;

import io.reactivex.SingleEmitter;

public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final SingleEmitter emitter;

    public PositiveClickListener(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        emitter.onSuccess(Boolean.TRUE);
    }
}
