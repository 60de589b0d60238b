/*
 * RxJava Action that re-enables the held button when run, the counterpart of ButtonDisabler.
 */
package app.live.room;

import android.widget.Button;

public final class ButtonEnabler implements io.reactivex.functions.Action {
    public final Button owner;

    public ButtonEnabler(Button button) {
        this.owner = button;
    }

    @Override
    public final void run() {
        this.owner.setEnabled(true);
    }
}
