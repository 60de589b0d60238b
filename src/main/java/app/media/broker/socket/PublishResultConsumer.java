/*
 * Stores each publish answer so later steps can reuse its stream id and token.
 */
package app.media.broker.socket;

import app.data.optional.Optional;

public final class PublishResultConsumer<T> implements io.reactivex.functions.Consumer {
    public final PublishFlow flow;

    @Override
    public void accept(Object o) {
      MediaBrokerClient.StreamAnswer it = (MediaBrokerClient.StreamAnswer) o;
      io.reactivex.subjects.BehaviorSubject subject = this.flow.owner.getPublishStreamInfoSubject();
      // Replaces the subject's current value; PublishCompleteAction later reads this value and
      // then clears it.
      subject.onNext(Optional.Companion.of(it));
    }

    public PublishResultConsumer(PublishFlow flow) {
      this.flow = flow;
    }
}
