package app.util.lazy;

import kotlin.jvm.functions.Function0;

public final class ResettableLazy<T> {
    public volatile T value;
    public final Function0<T> initializer;

    @SuppressWarnings("unchecked")
    public ResettableLazy(Function0<? extends T> initializer) {
        this.initializer = (Function0<T>) initializer;
    }

    /**
     * Resetting the value of this Lazy will cause the next call to getValue()
     * to invoke the initializer again, and a new value will be returned.
     */
    public final void reset() {
        synchronized (this) {
            value = null;
        }
    }

    /**
     * Initializes under the lock so concurrent callers share one value. A null result is not kept,
     * so the initializer runs again on the next call.
     */
    public final T getValue() {
        T current;
        synchronized (this) {
            current = value;
            if (current == null) {
                current = initializer.invoke();
                value = current;
            }
        }
        return current;
    }
}
