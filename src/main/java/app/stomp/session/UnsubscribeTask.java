package app.stomp.session;

import io.netty.handler.codec.stomp.DefaultStompFrame;
import io.netty.handler.codec.stomp.StompCommand;
import io.netty.handler.codec.stomp.StompHeaders;

import timber.log.Timber;

/**
 * Sends an UNSUBSCRIBE frame carrying the subscription id in its id header.
 */
public final class UnsubscribeTask implements Runnable {

    public final StompClient client;
    public final String subscriptionId;

    public UnsubscribeTask(StompClient client, String subscriptionId) {
        this.client = client;
        this.subscriptionId = subscriptionId;
    }

    @Override
    public final void run() {
        try {
            // DisconnectTask nulls the channel and sets closed, so after a disconnect this task
            // sends nothing.
            if (client.channel != null && !client.closed) {
                DefaultStompFrame frame = new DefaultStompFrame(StompCommand.UNSUBSCRIBE);
                frame.headers().set(StompHeaders.ID, subscriptionId);
                Timber.Tree logger = Timber.asTree();
                client.send(frame);
            }
        } catch (Throwable t) {
            Timber.Tree logger = Timber.asTree();
        }
    }
}
