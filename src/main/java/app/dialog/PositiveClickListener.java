package app.dialog;

import android.content.DialogInterface;

import q3.a.w;

public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final w emitter;

    public PositiveClickListener(w emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Emits TRUE regardless of which button or dialog fired the click.
        emitter.onSuccess(Boolean.TRUE);
    }
}
