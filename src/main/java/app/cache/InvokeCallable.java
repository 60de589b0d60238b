/*
 * Adapts a Kotlin Function0 to a Callable, calling the function on each call, so it can feed
 * Single.fromCallable.
 */
package app.cache;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

public final class InvokeCallable<T> implements Callable<T> {
    public final Function0<T> function;

    public InvokeCallable(Function0<T> function) {
        this.function = function;
    }

    @Override
    public final T call() {
        return function.invoke();
    }
}
