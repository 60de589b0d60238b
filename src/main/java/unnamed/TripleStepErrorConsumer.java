/*
 * Shared error consumers for RxJava streams. The three static instances carry kinds 0, 1 and 2,
 * and all three kinds run the same cast to `Throwable` and the same read of Timber's tree.
 * Swapping one instance for another therefore changes nothing.
 */
package unnamed;

public final class TripleStepErrorConsumer<T>
implements io.reactivex.functions.Consumer {
    public static final TripleStepErrorConsumer zeroArg;
    public static final TripleStepErrorConsumer oneArg;
    public static final TripleStepErrorConsumer twoArg;
    /**
     * Valid values are 0 to 2. Kind 0 falls through the switch to the steps after it, and any
     * other value throws NullPointerException from `throw null`.
     */
    public final int kind;

    // The error is dropped; only the log tree is read.
    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            default: {
                throw null;
            }
            case 2: {
                // The cast throws ClassCastException when the delivered value is not a
                // `Throwable`.
                Throwable throwable = (Throwable) object;
                timber.log.Timber.Tree tree = timber.log.Timber.asTree();
                return;
            }
            case 1: {
                Throwable throwable = (Throwable) object;
                timber.log.Timber.Tree tree = timber.log.Timber.asTree();
                return;
            }
            case 0: 
        }
        Throwable throwable = (Throwable) object;
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
    }

    static {
        // The instances are created once, when the class is initialised, so each static field
        // always refers to the same object.
        zeroArg = new TripleStepErrorConsumer(0);
        oneArg = new TripleStepErrorConsumer(1);
        twoArg = new TripleStepErrorConsumer(2);
    }

    public TripleStepErrorConsumer(int n) {
        this.kind = n;
    }

}
