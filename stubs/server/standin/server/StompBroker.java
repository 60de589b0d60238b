package standin.server;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.stomp.DefaultStompFrame;
import io.netty.handler.codec.stomp.StompCommand;
import io.netty.handler.codec.stomp.StompFrame;
import io.netty.handler.codec.stomp.StompHeaders;
import io.netty.handler.codec.stomp.StompSubframeAggregator;
import io.netty.handler.codec.stomp.StompSubframeDecoder;
import io.netty.handler.codec.stomp.StompSubframeEncoder;
import io.netty.util.AttributeKey;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the app's own STOMP broker (STOMP 1.1 over TCP, Netty's STOMP codec): a session
 * logs in with its Hakuna ID and token (as handed out at login), subscribes to destinations (a
 * room's channel, its user channel), and gets as MESSAGE frames what the server publishes there
 * ({@link #publish}). DISCONNECT and any frame asking for a receipt get a RECEIPT.
 */
public final class StompBroker {

    private static final AttributeKey<State.User> USER = AttributeKey.valueOf("stomp-user");

    private static final class Subscription {
        final Channel channel;
        final String id;

        Subscription(Channel channel, String id) {
            this.channel = channel;
            this.id = id;
        }
    }

    private final State state;
    private final Map<String, List<Subscription>> subscriptions = new ConcurrentHashMap<>();
    private final AtomicLong messageIds = new AtomicLong();
    private EventLoopGroup group;
    private Channel serverChannel;

    StompBroker(State state) {
        this.state = state;
    }

    void start(int port) {
        group = new NioEventLoopGroup(1);
        serverChannel = new ServerBootstrap()
                .group(group)
                .channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new StompSubframeDecoder(), new StompSubframeAggregator(1 << 20),
                                new StompSubframeEncoder(), new Handler());
                    }
                })
                .bind(new InetSocketAddress("127.0.0.1", port)).syncUninterruptibly().channel();
    }

    public int port() {
        return ((InetSocketAddress) serverChannel.localAddress()).getPort();
    }

    void stop() {
        if (serverChannel != null) serverChannel.close().syncUninterruptibly();
        if (group != null) group.shutdownGracefully(0, 1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** Sends the JSON body as a MESSAGE to every subscriber of the destination; returns how many got it. */
    public int publish(String destination, String json) {
        List<Subscription> subs = subscriptions.get(destination);
        if (subs == null) return 0;
        int sent = 0;
        for (Subscription s : subs) {
            if (!s.channel.isActive()) continue;
            DefaultStompFrame msg = new DefaultStompFrame(StompCommand.MESSAGE,
                    Unpooled.copiedBuffer(json, StandardCharsets.UTF_8));
            msg.headers().set(StompHeaders.DESTINATION, destination);
            msg.headers().set(StompHeaders.SUBSCRIPTION, s.id);
            msg.headers().set(StompHeaders.MESSAGE_ID, String.valueOf(messageIds.incrementAndGet()));
            msg.headers().set(StompHeaders.CONTENT_TYPE, "application/json;charset=UTF-8");
            s.channel.writeAndFlush(msg);
            sent++;
        }
        return sent;
    }

    /** Sends the object, written as JSON, to every subscriber of the destination. */
    public int publish(String destination, Object body) {
        return publish(destination, new String(Json.write(body), StandardCharsets.UTF_8));
    }

    /** Number of live subscriptions to the destination. */
    public int subscribers(String destination) {
        List<Subscription> subs = subscriptions.get(destination);
        int n = 0;
        if (subs != null) for (Subscription s : subs) if (s.channel.isActive()) n++;
        return n;
    }

    private final class Handler extends SimpleChannelInboundHandler<StompFrame> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, StompFrame frame) {
            Channel ch = ctx.channel();
            StompCommand command = frame.command();
            if (command == StompCommand.CONNECT || command == StompCommand.STOMP) {
                String login = frame.headers().getAsString(StompHeaders.LOGIN);
                String passcode = frame.headers().getAsString(StompHeaders.PASSCODE);
                State.User user = passcode == null ? null : state.userByToken(passcode);
                if (user == null || (login != null && !login.equals(user.hakunaId))) {
                    error(ctx, "login failed");
                    return;
                }
                ch.attr(USER).set(user);
                DefaultStompFrame connected = new DefaultStompFrame(StompCommand.CONNECTED);
                connected.headers().set(StompHeaders.VERSION, "1.1");
                connected.headers().set(StompHeaders.HEART_BEAT, "0,0");
                ctx.writeAndFlush(connected);
                return;
            }
            if (ch.attr(USER).get() == null) {
                error(ctx, "not connected");
                return;
            }
            switch (command) {
                case SUBSCRIBE: {
                    String destination = frame.headers().getAsString(StompHeaders.DESTINATION);
                    String id = frame.headers().getAsString(StompHeaders.ID);
                    if (destination == null || id == null) {
                        error(ctx, "SUBSCRIBE needs destination and id");
                        return;
                    }
                    subscriptions.computeIfAbsent(destination, d -> new CopyOnWriteArrayList<>()).add(new Subscription(ch, id));
                    break;
                }
                case UNSUBSCRIBE: {
                    String id = frame.headers().getAsString(StompHeaders.ID);
                    for (List<Subscription> subs : subscriptions.values()) {
                        subs.removeIf(s -> s.channel == ch && s.id.equals(id));
                    }
                    break;
                }
                case DISCONNECT:
                    receipt(ctx, frame);
                    ctx.channel().eventLoop().execute(() -> drop(ch));
                    return;
                default:
                    error(ctx, "unsupported frame " + command);
                    return;
            }
            receipt(ctx, frame);
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            drop(ctx.channel());
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ctx.close();
        }
    }

    private void receipt(ChannelHandlerContext ctx, StompFrame frame) {
        String receipt = frame.headers().getAsString(StompHeaders.RECEIPT);
        if (receipt == null) return;
        DefaultStompFrame r = new DefaultStompFrame(StompCommand.RECEIPT);
        r.headers().set(StompHeaders.RECEIPT_ID, receipt);
        if (frame.command() == StompCommand.DISCONNECT) {
            ctx.writeAndFlush(r).addListener(ChannelFutureListener.CLOSE);
        } else {
            ctx.writeAndFlush(r);
        }
    }

    private void error(ChannelHandlerContext ctx, String message) {
        DefaultStompFrame e = new DefaultStompFrame(StompCommand.ERROR);
        e.headers().set(StompHeaders.MESSAGE, message);
        ctx.writeAndFlush(e).addListener(ChannelFutureListener.CLOSE);
    }

    private void drop(Channel ch) {
        for (List<Subscription> subs : subscriptions.values()) subs.removeIf(s -> s.channel == ch);
    }
}
