/*
 * Action available as one shared instance; running it changes no state.
 */
package app.live.room;

import io.reactivex.functions.Action;

public final class EmptyAction implements Action {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final void run() {
        timber.log.Timber.Tree logTree = timber.log.Timber.asTree();
    }
}
