/*
 * Runs a STOMP 1.1 client over a Netty channel. ConnectHandler performs the handshake; on
 * CONNECTED it stores the channel and swaps itself for ReceiveHandler, which passes every later
 * frame to processStompFrame. Frames go out through send, or through sendWithReceipt, which
 * registers a ReceiptWaiter keyed by receipt id in pendingReceipts until a RECEIPT frame or a 10
 * second timer settles it. Other inbound frames go to responseListener on executor. fail records
 * the first error, fails all waiting receipts and tells the listener once.
 */
package app.stomp.session;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.stomp.DefaultStompFrame;
import io.netty.handler.codec.stomp.StompCommand;
import io.netty.handler.codec.stomp.StompFrame;
import io.netty.handler.codec.stomp.StompHeaders;
import io.netty.util.HashedWheelTimer;
import io.netty.util.Timeout;
import io.netty.util.Timer;
import io.netty.util.TimerTask;
import io.netty.util.concurrent.EventExecutor;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.FutureListener;
import io.netty.util.concurrent.GenericFutureListener;
import io.netty.util.concurrent.Promise;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.SSLContext;

public class StompClient {

    public Class<? extends Channel> channelClass;
    public String login;
    public String passcode;
    public String acceptVersion;
    public String host;
    /**
     * Milliseconds between server heart-beats requested in CONNECT; 0 or less leaves the header
     * out.
     */
    public int heartBeat;
    /**
     * True when this client created eventLoopGroup and so must shut it down.
     */
    public boolean ownsEventLoopGroup;
    /**
     * Set before a deliberate close so the channelInactive handlers can tell it apart from a peer
     * disconnect.
     */
    public boolean closed = false;
    public URI uri;
    public Executor executor;
    public EventLoopGroup eventLoopGroup;
    public EventExecutor eventExecutor;
    /**
     * Receives non-receipt frames and the first failure; when null, such frames are dropped.
     */
    public FutureListener<StompFrame> responseListener;

    public Channel channel;
    /**
     * Holds only the first failure. Once it is set, send and sendWithReceipt return failed futures
     * carrying it.
     */
    public volatile Throwable failure;
    public boolean logging = false;
    /**
     * Maps receipt id to waiter. Every access locks on the map, because the event loop and the
     * sending threads both touch it.
     */
    public final HashMap<String, ReceiptWaiter> pendingReceipts = new HashMap<>();
    /**
     * Also supplies SubscribeFunction's subscription ids, so both kinds of id are unique per
     * client.
     */
    public final AtomicLong receiptCounter = new AtomicLong();

    public final Timer timer = new HashedWheelTimer();

    public SSLContext sslContext;

    public StompClient() {
        this.acceptVersion = "1.1";
    }

    /**
     * Throws URISyntaxException for a malformed uri; the URI host becomes the CONNECT host header.
     */
    public StompClient(String uri) throws URISyntaxException {
        this.acceptVersion = "1.1";
        URI uri1 = new URI(uri);
        this.uri = uri1;
        this.host = uri1.getHost();
    }

    public static void runIfPresent(Runnable task, Future future) throws Exception {
        if (task != null) {
            task.run();
        }
    }

    /**
     * Precondition check. With allowClosed false, a closed client throws closed even if the
     * channel is set. Otherwise a missing channel, as before CONNECTED arrives, throws not
     * connected.
     */
    public final void checkConnected(boolean allowClosed) {
        if (allowClosed || !this.closed) {
            if (this.channel == null) {
                throw new IllegalStateException("not connected");
            }
            return;
        }
        throw new IllegalStateException("closed");
    }

    /**
     * Handles traffic after the handshake. SimpleChannelInboundHandler releases each frame after
     * channelRead0 returns, so anything kept longer must be retained first.
     */
    public final class ReceiveHandler extends SimpleChannelInboundHandler {
        public ReceiveHandler(StompChannelInitializer stompChannelInitializer) {
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            // Only an unexpected drop fails the client, because a close started by this code sets
            // closed first.
            if (!StompClient.this.closed) {
                timber.log.Timber.d("peer disconnected");
                StompClient.this.fail(new IOException("peer disconnected"));
            }
        }

        @Override
        public void channelRead0(ChannelHandlerContext ctx, Object frame) throws Exception {
            // The cast holds because the aggregator emits whole StompFrame objects.
            StompClient.this.processStompFrame((StompFrame) frame);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
            timber.log.Timber.e(cause, "exception caught");
            StompClient.this.fail(cause);
        }
    }

    /**
     * Owns the handshake: it sends CONNECT when the channel becomes active, then settles
     * connectPromise from the first frame read or from the 10 second timer.
     */
    public final class ConnectHandler extends SimpleChannelInboundHandler {
        public final Promise<StompFrame> connectPromise;
        public Future<?> connectTimeout;
        public boolean connected = false;

        public ConnectHandler(Promise connectPromise2, StompChannelInitializer stompChannelInitializer) {
            this.connectPromise = connectPromise2;
        }

        @Override
        public void channelActive(ChannelHandlerContext ctx) throws Exception {
            StompClient.this.uri.getHost();
            StompClient.this.uri.getPort();
            StompFrame connect = new DefaultStompFrame(StompCommand.CONNECT);
            if (StompClient.this.acceptVersion != null) {
                connect.headers().set(StompHeaders.ACCEPT_VERSION, StompClient.this.acceptVersion);
            }
            if (StompClient.this.host != null) {
                connect.headers().set(StompHeaders.HOST, StompClient.this.host);
            }
            if (StompClient.this.login != null) {
                connect.headers().set(StompHeaders.LOGIN, StompClient.this.login);
            }
            if (StompClient.this.passcode != null) {
                connect.headers().set(StompHeaders.PASSCODE, StompClient.this.passcode);
            }
            // With heartBeat 30000 the header reads 0,30000: no heart-beats from the client, and
            // one from the server every 30000 ms.
            if (StompClient.this.heartBeat > 0) {
                connect.headers().set(StompHeaders.HEART_BEAT,
                        String.format(Locale.ROOT, "0,%s", Integer.valueOf(StompClient.this.heartBeat)));
            }
            ctx.writeAndFlush(connect);
            // Scheduled on the channel's event loop, the same thread channelRead0 runs on, so the
            // connected flag needs no locking.
            this.connectTimeout = ctx.executor().schedule(new Runnable() {
                @Override
                public void run() {
                    if (!ConnectHandler.this.connected) {
                        StompClient.this.closed = true;
                        ctx.channel().close();
                        ConnectHandler.this.connectPromise.tryFailure(new IOException("read timed out (NO CONNECTED frame)"));
                    }
                }
            }, 10000L, TimeUnit.MILLISECONDS);
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            if (!StompClient.this.closed) {
                timber.log.Timber.d("peer disconnected");
                this.connectPromise.tryFailure(new IOException("peer disconnected"));
            }
        }

        @Override
        public void channelRead0(ChannelHandlerContext ctx, Object incoming) throws Exception {
            StompFrame frame = (StompFrame) incoming;
            // Any first frame, even an unexpected one, stops the timer, since the switch below
            // settles the promise in every case.
            this.connected = true;
            Future<?> timeout = this.connectTimeout;
            if (timeout != null) {
                timeout.cancel(false);
                this.connectTimeout = null;
            }
            // CONNECTED completes the connection, ERROR reports a server error
            switch (frame.command()) {
                case CONNECTED:
                    // Storing the channel is what lets checkConnected, send and sendWithReceipt
                    // proceed.
                    StompClient.this.channel = ctx.channel();
                    // From here on ReceiveHandler handles every inbound frame.
                    ctx.pipeline().remove(this).addLast(new ReceiveHandler((StompChannelInitializer) null));
                    // Retained because SimpleChannelInboundHandler releases the frame after this
                    // method returns; the promise's consumer must release it.
                    frame.retain();
                    this.connectPromise.trySuccess(frame);
                    return;
                case ERROR:
                    String message = frame.headers().getAsString(StompHeaders.MESSAGE);
                    // Setting closed before close keeps channelInactive from failing the promise
                    // first with peer disconnected.
                    StompClient.this.closed = true;
                    ctx.channel().close();
                    this.connectPromise.tryFailure(new IOException("Could not connect: " + message));
                    return;
                default:
                    timber.log.Timber.d("UNEXPECTED FRAME: " + frame);
                    StompClient.this.closed = true;
                    ctx.channel().close();
                    this.connectPromise.tryFailure(new IOException("failed to connect. unexpected frame: " + frame.toString()));
                    return;
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
            timber.log.Timber.e(cause, "exception during connect");
            StompClient.this.closed = true;
            ctx.channel().close();
            this.connectPromise.tryFailure(cause);
        }
    }

    /**
     * Returns a promise that completes with the retained RECEIPT frame, which the caller must
     * release. It fails on a send error, on a client failure, or after 10 seconds without a
     * receipt. Ids come from receiptCounter, so on a fresh counter the first receipt id is 1.
     */
    public Future<StompFrame> sendWithReceipt(StompFrame frame) {
        checkConnected(false);
        Throwable th = this.failure;
        if (th != null) {
            return this.eventExecutor.newFailedFuture(th);
        }
        final String receiptId = Long.toString(this.receiptCounter.incrementAndGet());
        final Promise<StompFrame> promise = this.eventExecutor.newPromise();
        final Timeout timeout = this.timer.newTimeout(new TimerTask() {
            @Override // io.netty.util.TimerTask
            public void run(Timeout schedTimeout) {
                promise.tryFailure(new TimeoutException("timed out: no receipt received"));
            }
        }, 10000L, TimeUnit.MILLISECONDS);
        // The waiter is registered before the frame is written, so a fast RECEIPT always finds it.
        ReceiptWaiter waiter = new ReceiptWaiter(promise, timeout);
        synchronized (this.pendingReceipts) {
            this.pendingReceipts.put(receiptId, waiter);
        }
        frame.headers().set(StompHeaders.RECEIPT, receiptId);
        send(frame).addListener(new GenericFutureListener<Future<Void>>() {
            @Override
            public void operationComplete(Future<Void> future) {
                if (!future.isSuccess()) {
                    timeout.cancel();
                    promise.tryFailure(future.cause());
                }
            }
        });
        return promise;
    }

    public Future<Void> send(StompFrame frame) {
        checkConnected(false);
        Throwable th = this.failure;
        if (th != null) {
            return this.eventExecutor.newFailedFuture(th);
        }
        // SEND frames get a content-length from the body's readable bytes when none is set; for
        // example, a 12 byte body gives 12.
        if (StompCommand.SEND.equals(frame.command()) && !frame.headers().contains(StompHeaders.CONTENT_LENGTH)) {
            String length = Integer.toString(frame.content().readableBytes());
            frame.headers().set(StompHeaders.CONTENT_LENGTH, length);
        }
        // The returned future is the channel write's own, completing when the frame is flushed or
        // the write fails.
        return this.channel.writeAndFlush(frame);
    }

    /**
     * Dispatches frames read after the handshake. A RECEIPT naming an unknown or missing id, or an
     * ERROR frame, fails the whole client.
     */
    private void processStompFrame(StompFrame frame) {
        StringBuilder sb = new StringBuilder();
        sb.append("processStompFrame frame: ");
        sb.append(frame.command());
        sb.toString();
        // RECEIPT completes its waiter, ERROR reports a server error
        switch (frame.command()) {
            case RECEIPT:
                String receiptId = frame.headers().getAsString(StompHeaders.RECEIPT_ID);
                if (receiptId != null) {
                    ReceiptWaiter receiptWaiter = null;
                    synchronized (this.pendingReceipts) {
                        receiptWaiter = this.pendingReceipts.remove(receiptId);
                    }
                    if (receiptWaiter != null) {
                        receiptWaiter.timeout.cancel();
                        // Retained for the waiting caller. If its promise was already settled, for
                        // example by the timeout, nobody will take the frame, so the extra
                        // reference is dropped again.
                        frame.retain();
                        if (!receiptWaiter.promise.trySuccess(frame)) {
                            frame.release();
                            return;
                        }
                        return;
                    }
                    fail(new IOException("Stomp Response without a valid receipt id: " + receiptId + " for frame " + frame));
                    return;
                }
                fail(new IOException("Stomp Response with no receipt id: " + frame));
                return;
            case ERROR:
                String body = frame.headers().getAsString(StompHeaders.MESSAGE);
                fail(new IOException("Received an error: " + body));
                return;
            default:
                if (this.responseListener != null) {
                    // Retained because delivery happens after this handler releases the frame;
                    // FrameDeliveryTask passes it to responseListener.
                    frame.retain();
                    this.executor.execute(new FrameDeliveryTask(this, frame));
                    return;
                }
                // Without a listener, the frame is left to the handler's automatic release.
                return;
        }
    }

    public final void fail(final Throwable cause) {
        timber.log.Timber.e(cause, "processFailure error:");

        // Only the first cause is kept and reported; later calls just log.
        if (this.failure == null) {
            this.failure = cause;
            failPendingReceipts(cause);
            if (this.responseListener != null) {
                // The listener is told on executor, with a failed future carrying the stored
                // failure.
                this.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            StompClient.this.responseListener.operationComplete(StompClient.this.eventExecutor.newFailedFuture(StompClient.this.failure));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    public final void failPendingReceipts(Throwable cause) {
        ArrayList<ReceiptWaiter> pending;
        // Waiters are copied and removed under the lock, then failed outside it, so promise
        // listeners never run while the map is locked.
        synchronized (this.pendingReceipts) {
            pending = new ArrayList<>(this.pendingReceipts.values());
            this.pendingReceipts.clear();
        }
        for (ReceiptWaiter pend : pending) {
            pend.timeout.cancel();
            pend.promise.tryFailure(cause);
        }
    }

    /**
     * Pairs a receipt promise with its timer, so a RECEIPT or a failure can cancel the timer when
     * it settles the promise.
     */
    public class ReceiptWaiter {
        public final Promise<StompFrame> promise;
        public final Timeout timeout;

        public ReceiptWaiter(Promise<StompFrame> promise2, Timeout timeout2) {
            this.promise = promise2;
            this.timeout = timeout2;
        }
    }
}
