/*
 * Sets up each new channel's pipeline for a STOMP client: optional TLS, optional logging, the
 * STOMP codec and aggregator, and finally ConnectHandler, which performs the handshake and
 * completes the connect promise. The order matters. TLS sits first so the decoder sees plaintext,
 * and the aggregator joins subframes into whole StompFrame objects that the handlers cast to.
 */
package app.stomp.session;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.stomp.StompSubframeAggregator;
import io.netty.handler.codec.stomp.StompSubframeDecoder;
import io.netty.handler.codec.stomp.StompSubframeEncoder;
import io.netty.handler.logging.LogLevel;
import io.netty.handler.logging.LoggingHandler;
import io.netty.handler.ssl.SslHandler;
import io.netty.util.concurrent.Promise;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLParameters;

public class StompChannelInitializer extends ChannelInitializer {
  public final StompClient client;
  public final boolean secure;
  public final Promise connectPromise;

  public StompChannelInitializer(StompClient client, boolean secure, Promise connectPromise) {
    this.client = client;
    this.secure = secure;
    this.connectPromise = connectPromise;
  }

  @Override // io.netty.channel.ChannelInitializer
  public void initChannel(Channel ch2) throws Exception {
    Channel channel = (SocketChannel) ch2;
    // An event loop group created by ConnectOnSubscribe is shut down once this channel closes, so
    // its threads end with the connection.
    if (this.client.ownsEventLoopGroup) {
      channel.closeFuture().addListener(future -> this.client.eventLoopGroup.shutdownGracefully());
    }
    ChannelPipeline pipeline = channel.pipeline();
    if (this.secure) {
      StompClient stompClient = this.client;
      if (stompClient.sslContext == null) {
        stompClient.sslContext = SSLContext.getDefault();
      }
      SSLEngine engine = this.client.sslContext.createSSLEngine(this.client.uri.getHost(), this.client.uri.getPort());
      engine.setUseClientMode(true);
      SSLParameters sslParameters = engine.getSSLParameters();
      // Host name checking is switched on, so the handshake fails when the server certificate does
      // not match the URI host.
      sslParameters.setEndpointIdentificationAlgorithm("HTTPS");
      engine.setSSLParameters(sslParameters);
      pipeline.addLast(new SslHandler(engine));
    }
    if (this.client.logging) {
      pipeline.addLast("logger", new LoggingHandler(LogLevel.INFO));
    }
    // Pipeline of handlers decode all the incoming/outgoing packets
    pipeline.addLast("decoder", new StompSubframeDecoder());
    pipeline.addLast("encoder", new StompSubframeEncoder());
    // Bodies over 65536 bytes are rejected by the aggregator instead of being buffered.
    pipeline.addLast("aggregator", new StompSubframeAggregator(65536));
    pipeline.addLast(this.client.new ConnectHandler(this.connectPromise, null));
  }
}
