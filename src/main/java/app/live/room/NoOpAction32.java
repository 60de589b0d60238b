/*
 * Completion action whose run only obtains a Timber tree and then returns without further effect.
 */
package app.live.room;

import io.reactivex.functions.Action;

public final class NoOpAction32 implements Action {
    public static final NoOpAction32 INSTANCE = new NoOpAction32();

    public NoOpAction32() {
    }

    @Override
    public final void run() {
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
    }
}
