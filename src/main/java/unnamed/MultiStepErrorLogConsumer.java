/*
 * Shared error consumers for RxJava streams. The four static instances carry kinds 0 to 3, and
 * every kind runs the same steps: it casts the value to `Throwable` and reads Timber's tree.
 * Callers therefore get the same behaviour whichever instance they pass.
 */
package unnamed;

public final class MultiStepErrorLogConsumer<T>
implements io.reactivex.functions.Consumer {
    public static final MultiStepErrorLogConsumer zeroArg;
    public static final MultiStepErrorLogConsumer oneArg;
    public static final MultiStepErrorLogConsumer twoArg;
    public static final MultiStepErrorLogConsumer threeArg;
    /**
     * Valid values are 0 to 3. Kind 0 falls through the switch to the steps after it, and any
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
            case 3: {
                // A value that is not a `Throwable` fails this cast with ClassCastException.
                Throwable throwable = (Throwable) object;
                timber.log.Timber.Tree tree = timber.log.Timber.asTree();
                return;
            }
            case 2: {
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
        // All four instances are built once, when the class loads, so later reads of the static
        // fields always return the same objects.
        zeroArg = new MultiStepErrorLogConsumer(0);
        oneArg = new MultiStepErrorLogConsumer(1);
        twoArg = new MultiStepErrorLogConsumer(2);
        threeArg = new MultiStepErrorLogConsumer(3);
    }

    public MultiStepErrorLogConsumer(int n) {
        this.kind = n;
    }

}
