/*
 * Reconfigures an already published stream whenever the video flag changes.
 */
package app.media.broker.socket;

import timber.log.Timber;

public final class PublishStreamMapper<T, R> implements io.reactivex.functions.Function {
    public final PublishFlowMapper owner;
    public final MediaBrokerClient.StreamAnswer info;

    @Override
    public Object apply(Object o) {
      Boolean videoEnabled = (Boolean) o;
      this.info.getStreamId();
      Thread.currentThread();
      MediaBrokerClient client = this.owner.flow.owner.getOwner().getClient();
      MediaBrokerClient.StreamAnswer info = this.info;
      // Keeps the stream id and token from the first answer, passes the new flag, and returns the
      // completable that switchMapCompletable subscribes to.
      return MediaBrokerClient.configureStream(client, info.getStreamId(), info.getToken(), true, videoEnabled);
    }

    public PublishStreamMapper(PublishFlowMapper owner, MediaBrokerClient.StreamAnswer info) {
      this.owner = owner;
      this.info = info;
    }
}
