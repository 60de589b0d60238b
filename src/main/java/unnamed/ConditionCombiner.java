/*
 * Combines two Boolean values into one by logical AND, for RxJava operators that take a
 * BiFunction. Kinds 0 and 1 give the same result and differ only in the names given to their
 * inputs.
 */
package unnamed;

public final class ConditionCombiner<T1, T2, R> implements io.reactivex.functions.BiFunction<T1, T2, R> {
    public final int branch;

    @Override
    public final R apply(T1 t1, T2 t2) {
        switch (this.branch) {
            case 0: {
                boolean z = false;
                Boolean hasRenderer = (Boolean) t2;
                Boolean hasPublisher = (Boolean) t1;
                timber.log.Timber.Tree logger = timber.log.Timber.asTree();
                // The second value is unboxed only when the first is true: (true, false) gives
                // false, (false, anything) gives false, and only (true, true) gives true. A null
                // first value fails with a NullPointerException on unboxing.
                if (hasPublisher.booleanValue()) {
                    if (hasRenderer.booleanValue()) {
                        z = true;
                    }
                }
                return (R) Boolean.valueOf(z);
            }
            case 1: {
                boolean z2 = false;
                Boolean compositorCondition = (Boolean) t2;
                Boolean isCompositing = (Boolean) t1;
                timber.log.Timber.Tree logger2 = timber.log.Timber.asTree();
                if (isCompositing.booleanValue()) {
                    if (compositorCondition.booleanValue()) {
                        z2 = true;
                    }
                }
                return (R) Boolean.valueOf(z2);
            }
            default:
                // Other kinds throw a NullPointerException.
                throw null;
        }
    }

    public ConditionCombiner(int i) {
        this.branch = i;
    }
}
