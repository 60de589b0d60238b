package unnamed;

public final class ThrowableDropConsumer<T>
implements io.reactivex.functions.Consumer {
    public static final ThrowableDropConsumer zeroArg = new ThrowableDropConsumer(0);
    public static final ThrowableDropConsumer oneArg = new ThrowableDropConsumer(1);
    // The live room's names for them: the host tip and free star streams.
    public static final ThrowableDropConsumer hostTip = zeroArg;
    public static final ThrowableDropConsumer freeStar = oneArg;
    public final int kind;

    // The error is dropped; only the log tree is read.
    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            default: {
                throw null;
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

    public ThrowableDropConsumer(int n) {
        this.kind = n;
    }

}
