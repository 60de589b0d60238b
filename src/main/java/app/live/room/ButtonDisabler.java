package app.live.room;

import android.widget.Button;

import q3.a.d0.f;

/**
 * Disables the button for each value it receives. The value itself is ignored.
 */
public final class ButtonDisabler<T> implements f {
    public final Button owner;

    public ButtonDisabler(Button button) {
        this.owner = button;
    }

    @Override
    public void accept(Object o) {
        q3.a.b0.c disposable = (q3.a.b0.c) o;
        this.owner.setEnabled(false);
    }
}
