package app.stomp.session;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelOutboundInvoker;
import io.netty.handler.codec.stomp.DefaultStompFrame;
import io.netty.handler.codec.stomp.StompCommand;
import io.netty.handler.codec.stomp.StompFrame;
import io.netty.util.concurrent.Future;

import java.nio.channels.ClosedChannelException;

import timber.log.Timber;

/**
 * Disconnects a StompClient: it sends a DISCONNECT frame, waits for its receipt, then tears down
 * client state whether or not that succeeded.
 */
public final class DisconnectTask implements Runnable {

    public final StompClient client;

    public DisconnectTask(StompClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        try {
            Future<?> receipt = client.sendWithReceipt(new DefaultStompFrame(StompCommand.DISCONNECT));
            // get() blocks the calling thread; the receipt frame is then released to drop its
            // buffer reference.
            StompFrame frame = (StompFrame) receipt.get();
            Timber.Tree logger = Timber.asTree();
            frame.release();
        } catch (Throwable t) {
            Timber.Tree logger = Timber.asTree();
        }
        client.responseListener = null;
        // The listener is cleared and pending receipts are failed with ClosedChannelException
        // before the channel closes.
        client.failPendingReceipts(new ClosedChannelException());
        // The closed flag makes this block run only once: a second run skips stopping the timer
        // and closing the channel.
        if (!client.closed) {
            client.closed = true;
            client.timer.stop();
            ChannelOutboundInvoker channel = client.channel;
            if (channel != null) {
                ChannelFuture channelFuture = channel.close();
                channelFuture.addListener(future -> StompClient.runIfPresent(null, future));
                client.channel = null;
            }
        }
    }
}
