/*
 * Consumer for lists that only obtains a Timber tree and returns, leaving the list untouched.
 */
package app.live.room;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class ListLogger<T> implements Consumer<List> {
    public static final ListLogger INSTANCE = new ListLogger();

    public ListLogger() {
    }

    @Override
    public void accept(List it) {
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
    }
}
