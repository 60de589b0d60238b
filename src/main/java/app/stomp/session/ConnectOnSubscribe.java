/*
 * Opens a STOMP connection when subscribed and emits the connected StompClient. It fills in Netty
 * defaults, picks plain or TLS transport from the URI scheme, and bootstraps a channel whose
 * StompChannelInitializer ends in a ConnectHandler; that handler completes the connect promise
 * with the CONNECTED frame. PromiseBridgeListener fails the same promise if the TCP connect itself
 * fails. The calling thread then blocks for up to 15 seconds, and every failure is rethrown
 * unchecked so that Observable.create reports it as onError.
 */
package app.stomp.session;

import com.galtedor.bora.api.client.model.BrokerConnectionInfo;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelOption;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.stomp.StompFrame;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.ImmediateEventExecutor;
import io.netty.util.concurrent.Promise;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public final class ConnectOnSubscribe<T> implements io.reactivex.ObservableOnSubscribe<T> {
    public final ConnectionInfoMapper mapper;
    public final BrokerConnectionInfo info;

    @Override
    @SuppressWarnings("unchecked")
    public final void subscribe(io.reactivex.ObservableEmitter<T> emitter) {
        try {
            io.reactivex.ObservableEmitter<StompClient> sink = (io.reactivex.ObservableEmitter) emitter;
            // A subscriber that disposed before the scheduler ran this skips the connection
            // entirely.
            if (sink.isDisposed()) {
                return;
            }
            BrokerConnectionInfo connectionInfo = this.info;
            final StompClient client = new StompClient(connectionInfo.getUri());
            client.login = connectionInfo.getUsername();
            client.passcode = connectionInfo.getPasscode();
            // Milliseconds, requested from the server through the CONNECT heart-beat header.
            client.heartBeat = 30000;
            client.logging = false;
            Timber.Tree c = Timber.asTree();

            Future<StompFrame> connectFuture;
            try {
                // A group created here is marked as owned, so it is shut down when the channel
                // closes or the connect fails.
                if (client.eventLoopGroup == null) {
                    client.ownsEventLoopGroup = true;
                    client.eventLoopGroup = new NioEventLoopGroup();
                }
                if (client.channelClass == null) {
                    client.channelClass = NioSocketChannel.class;
                }
                if (client.eventExecutor == null) {
                    // The immediate executor runs promise listeners and frame delivery on
                    // whichever thread completes them, usually the channel's event loop.
                    client.eventExecutor = ImmediateEventExecutor.INSTANCE;
                }
                if (client.executor == null) {
                    client.executor = ImmediateEventExecutor.INSTANCE;
                }

                String scheme = client.uri.getScheme();

                boolean ssl = false;
                // tcp means plain TCP, and ssl or tls means TLS. Any other scheme, such as ws,
                // throws and ends up as the failed future below.
                if ("tcp".equals(scheme)) {
                    ssl = false;
                } else if ("ssl".equals(scheme) || "tls".equals(scheme)) {
                    ssl = true;
                } else {
                    throw new Exception("Unsupported URI scheme '" + scheme + "'");
                }

                Promise<StompFrame> connectPromise = client.eventExecutor.newPromise();
                connectFuture = connectPromise;

                Bootstrap b = new Bootstrap();
                b.group(client.eventLoopGroup);
                b.channel(client.channelClass);
                b.option(ChannelOption.SO_KEEPALIVE, true);
                b.option(ChannelOption.TCP_NODELAY, true);
                // TCP connect gets 10 s, then ConnectHandler allows 10 s more for the CONNECTED
                // frame, while the wait below gives up after 15 s overall.
                b.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 10000);
                b.handler(new StompChannelInitializer(client, ssl, connectPromise));
                InetSocketAddress address = new InetSocketAddress(client.uri.getHost(), client.uri.getPort());
                client.uri.getHost();
                client.uri.getPort();
                ChannelFuture connectFuture1 = b.connect(address, null);
                connectFuture1.addListener(new PromiseBridgeListener(connectPromise));

            } catch (Throwable e) {
                // Setup errors become a failed future, so the single wait below reports them the
                // same way as connect failures.
                connectFuture = client.eventExecutor.newFailedFuture(e);
            }

            StompFrame receivedFrame;
            try {
                // Blocks the broker scheduler's thread, and throws the promise's cause or a
                // TimeoutException after 15 seconds.
                receivedFrame = connectFuture.get(15, TimeUnit.SECONDS);
            } catch (Throwable e) {
                // Shutting down an owned group also closes any channel registered on it.
                if (client.ownsEventLoopGroup && client.eventLoopGroup != null) {
                    client.eventLoopGroup.shutdownGracefully();
                }
                throw e;
            }
            Timber.Tree c2 = Timber.asTree();
            // ConnectHandler retained this frame before handing it over; nothing here reads it, so
            // it is released at once.
            receivedFrame.release();

            // Disposing the subscription schedules DisconnectTask on the broker scheduler instead
            // of running it on the disposing thread.
            sink.setDisposable(io.reactivex.disposables.Disposables.fromAction(new io.reactivex.functions.Action() {
                @Override
                public final void run() {
                    Timber.Tree c3 = Timber.asTree();
                    mapper.broker.scheduler.scheduleDirect(new DisconnectTask(client));
                }
            }));

            // Emits the client once and never completes, so the connection stays open until
            // disposal.
            sink.onNext(client);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public ConnectOnSubscribe(ConnectionInfoMapper mapper, BrokerConnectionInfo connectionInfo) {
        this.mapper = mapper;
        this.info = connectionInfo;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
