/*
 * Used in skipWhile to pass over video flags that match an answer's published state.
 */
package app.media.broker.socket;

import java.util.Objects;

public final class VideoEnabledFilter<T> implements io.reactivex.functions.Predicate {
    public final MediaBrokerClient.StreamAnswer info;

    public VideoEnabledFilter(MediaBrokerClient.StreamAnswer info) {
      this.info = info;
    }

    @Override
    public boolean test(Object o) {
      Boolean videoEnabled = (Boolean) o;
      // Returns true while the flag equals getLocal, so only a differing flag ends the skipping.
      return Objects.equals(videoEnabled, this.info.getLocal());
    }
}
