package app.media.broker.socket;

/**
 * One message from the media broker; its body is what ResponseBodyExtractor passes on.
 */
public final class BrokerMessage {
    public final Object body;

    public BrokerMessage(Object body) {
        this.body = body;
    }
}
