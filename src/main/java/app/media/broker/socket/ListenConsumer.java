/*
 * Records the view id of each offer received so other code can read the current view id.
 */
package app.media.broker.socket;

import app.data.optional.Optional;

import timber.log.Timber;

public final class ListenConsumer<T> implements io.reactivex.functions.Consumer {
    public final SwitchStreamMapper flow;

    @Override
    public void accept(Object o) {
      MediaBrokerClient.Offer it = (MediaBrokerClient.Offer) o;
      it.getViewId();
      Thread.currentThread();
      // Wraps the id in an Optional and pushes it into the subject reached through flow.this$0.
      this.flow.this$0.$viewIdSubject.onNext(Optional.Companion.of(it.getViewId()));
    }

    public ListenConsumer(SwitchStreamMapper flow) {
      this.flow = flow;
    }
}
