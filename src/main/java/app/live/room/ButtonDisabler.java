/*
 * Takes the subscription's Disposable, ignores it and disables the held button; ButtonEnabler
 * re-enables a button the same way.
 */
package app.live.room;

import android.widget.Button;

import io.reactivex.functions.Consumer;

public final class ButtonDisabler<T> implements Consumer {
    public final Button owner;

    public ButtonDisabler(Button button) {
        this.owner = button;
    }

    @Override
    public void accept(Object o) {
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) o;
        this.owner.setEnabled(false);
    }
}
