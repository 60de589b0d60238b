/*
 * Consumer attached with doOnNext to the feature flags stream; it casts each value to Boolean and
 * does nothing else.
 */
package app.data;

public final class FlagLogConsumer<T> implements io.reactivex.functions.Consumer {
    public static final FlagLogConsumer INSTANCE = new FlagLogConsumer<>();

    public FlagLogConsumer() {

    }

    @Override
    public void accept(Object value) {
        Boolean enabled = (Boolean) value;
    }
}
