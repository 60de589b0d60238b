package app.live.room;

import android.widget.Button;

/**
 * Enables the button again, undoing what ButtonDisabler sets.
 */
public final class ButtonEnabler implements q3.a.d0.a {
    public final Button owner;

    public ButtonEnabler(Button button) {
        this.owner = button;
    }

    @Override
    public final void run() {
        this.owner.setEnabled(true);
    }
}
