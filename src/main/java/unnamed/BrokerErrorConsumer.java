/*
 * Logs throwables from a broker stream at error level under the tag "channel". A shared instance
 * is picked by kind, and kinds 0 and 1 log in the same way.
 */
package unnamed;

public final class BrokerErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public static final BrokerErrorConsumer CASE_0 = new BrokerErrorConsumer<>(0);
    public static final BrokerErrorConsumer CASE_1 = new BrokerErrorConsumer<>(1);
    public final int kind;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable it = (Throwable) obj;
                // Timber's tag applies only to the next log call, so it must stay directly before
                // Timber.e.
                timber.log.Timber.tag("channel");
                String message = "broker onError " + it;
                timber.log.Timber.e(it, message);
                return;
            case 1:
                Throwable it2 = (Throwable) obj;
                timber.log.Timber.tag("channel");
                String message2 = "broker onError " + it2;
                timber.log.Timber.e(it2, message2);
                return;
            default:
                // Any kind other than 0 or 1 throws a NullPointerException here.
                throw null;
        }
    }

    public BrokerErrorConsumer(int i) {
        this.kind = i;
    }
}
