/*
 * Shared error consumer that casts the value to Throwable and then discards it, so errors pass
 * silently.
 */
package app.team.rx;

public final class EmptyErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public static final EmptyErrorConsumer INSTANCE = new EmptyErrorConsumer<>();

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
