/*
 * Shared RxJava consumer that logs whatever it receives through Timber at error level.
 */
package app.beauty;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    @Override
    public void accept(Object error) {
        // The error is reported through Timber.
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        // A Throwable keeps its stack trace in the log; any other value is logged in its string
        // form.
        if (error instanceof Throwable) tree.e((Throwable) error); else tree.e("%s", error);
    }
}
