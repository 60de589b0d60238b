package app.stomp.session;

import io.netty.handler.codec.stomp.DefaultStompFrame;
import io.netty.handler.codec.stomp.StompCommand;
import io.netty.handler.codec.stomp.StompHeaders;

import timber.log.Timber;

/**
 * destination holds the subscription id; SubscribeTask passes the session id, sent as the ID
 * header.
 */
public final class UnsubscribeTask implements Runnable {

    public final StompClient client;
    public final String destination;

    public UnsubscribeTask(StompClient client, String destination) {
        this.client = client;
        this.destination = destination;
    }

    @Override
    public final void run() {
        try {
            // Skipped once the client is closed or has no channel; failures are swallowed so run
            // never throws.
            if (client.channel != null && !client.closed) {
                DefaultStompFrame frame = new DefaultStompFrame(StompCommand.UNSUBSCRIBE);
                frame.headers().set(StompHeaders.ID, destination);
                Timber.Tree logger = Timber.asTree();
                client.send(frame);
            }
        } catch (Throwable t) {
            Timber.Tree logger = Timber.asTree();
        }
    }
}
