/*
 * Error consumer that drops every throwable it receives, for subscriptions whose failures need no
 * reaction.
 */
package app.team.rx;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoreConsumer<T> implements Consumer<Throwable> {

    /**
     * Stateless, so one shared instance is reused.
     */
    public static final ErrorIgnoreConsumer INSTANCE = new ErrorIgnoreConsumer<>();

    @Override
    public void accept(Throwable it) {
        // Errors are deliberately ignored.
    }
}
