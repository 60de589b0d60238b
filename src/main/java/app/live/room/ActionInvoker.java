/*
 * Runs each emitted item as a no-argument Kotlin function, so a subscriber can execute a stream of
 * Function0 callbacks.
 */
package app.live.room;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker<T> implements Consumer {
    public static final ActionInvoker INSTANCE = new ActionInvoker<>();

    @Override
    public void accept(Object obj) {
        ((Function0) obj).invoke();
    }
}
