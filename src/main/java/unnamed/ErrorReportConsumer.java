package unnamed;

public final class ErrorReportConsumer<T>
implements io.reactivex.functions.Consumer {
    public static final ErrorReportConsumer zeroArg;
    public static final ErrorReportConsumer oneArg;
    // The live room's names for them: the chat input, chat availability and guest invitation
    // streams (all three only drop the error).
    public static final ErrorReportConsumer textChange = new ErrorReportConsumer(0);
    public static final ErrorReportConsumer chatAvailability = new ErrorReportConsumer(1);
    public static final ErrorReportConsumer guestInvitation = new ErrorReportConsumer(0);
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

    static {
        zeroArg = new ErrorReportConsumer(0);
        oneArg = new ErrorReportConsumer(1);
    }

    public ErrorReportConsumer(int n) {
        this.kind = n;
    }

}
