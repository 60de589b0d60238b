package unnamed;

/**
 * Five error callbacks with one shared body. The kind only guards the range, so any value outside
 * 0 to 4 throws NullPointerException.
 */
public final class ErrorHandler<T> implements io.reactivex.functions.Consumer {
    public static final ErrorHandler FIRST = new ErrorHandler<>(0);
    public static final ErrorHandler SECOND = new ErrorHandler<>(1);
    public static final ErrorHandler THIRD = new ErrorHandler<>(2);
    public static final ErrorHandler FOURTH = new ErrorHandler<>(3);
    public static final ErrorHandler FIFTH = new ErrorHandler<>(4);
    // The live room's names for them, in the order LiveRoomFragment subscribes them.
    public static final ErrorHandler chatMessages = FIRST;
    public static final ErrorHandler topParticipantsLoad = SECOND;
    public static final ErrorHandler topParticipantsUpdate = THIRD;
    public static final ErrorHandler hostTopFans = FOURTH;
    public static final ErrorHandler exitButtonLayout = FIFTH;
    public final int kind;

    public ErrorHandler(int i) {
        this.kind = i;
    }

    public final void accept(Object obj) {
        int i = this.kind;
        if (i != 0 && i != 1 && i != 2 && i != 3 && i != 4) {
            throw null;
        }
        // The error is only cast and the logger fetched; nothing is logged.
        Throwable th = (Throwable) obj;
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
    }
}
