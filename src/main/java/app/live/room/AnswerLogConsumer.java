/*
 * Takes a Boolean from an Rx stream and, only when it is true, fetches the Timber logging tree.
 */
package app.live.room;

import io.reactivex.functions.Consumer;

public final class AnswerLogConsumer<T> implements Consumer {
    public static final AnswerLogConsumer INSTANCE = new AnswerLogConsumer<>();

    @Override
    public void accept(Object o) {
        // A null value fails here on unboxing in the if test, not in the cast.
        Boolean answer = (Boolean) o;
        if (answer) {
            timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        }
    }
}
