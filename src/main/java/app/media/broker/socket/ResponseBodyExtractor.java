/*
 * Shared singleton function that returns the body field of each BrokerMessage; an input of any
 * other type fails the cast.
 */
package app.media.broker.socket;

public final class ResponseBodyExtractor<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final ResponseBodyExtractor INSTANCE;

    @Override
    public final Object apply(Object obj) {
        BrokerMessage message = (BrokerMessage) obj;
        return message.body;
    }

    static {
        ResponseBodyExtractor responseBodyExtractor = new ResponseBodyExtractor<>();
        INSTANCE = responseBodyExtractor;
    }
}
