/*
 * Logs each received Throwable at error level through Timber, taking the branch chosen by the kind
 * fixed at construction. Four shared instances cover kinds 0, 1, 2 and -1, and the roulette, dice
 * and poll paths of the play click listener each use a different one.
 */
package app.live.room;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer {
    public static final ErrorLogger zeroKind = new ErrorLogger<>(0);
    public static final ErrorLogger oneKind = new ErrorLogger<>(1);
    public static final ErrorLogger twoKind = new ErrorLogger<>(2);
    public static final ErrorLogger INSTANCE = new ErrorLogger<>(-1);
    public final int kind;

    public ErrorLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                Throwable error = (Throwable) obj;
                timber.log.Timber.Tree tree = timber.log.Timber.asTree();
                tree.e(error);
                return;
            }
            case 1: {
                Throwable error = (Throwable) obj;
                timber.log.Timber.Tree tree = timber.log.Timber.asTree();
                tree.e(error);
                return;
            }
            case 2: {
                Throwable error = (Throwable) obj;
                timber.log.Timber.Tree tree = timber.log.Timber.asTree();
                tree.e(error);
                return;
            }
            case -1: {
                Throwable e = (Throwable) obj;
                timber.log.Timber.Tree tree = timber.log.Timber.asTree();
                tree.e(e);
                return;
            }
            // A kind other than those four passes the constructor but throws when the first error
            // arrives.
            default:
                throw null;
        }
    }
}
