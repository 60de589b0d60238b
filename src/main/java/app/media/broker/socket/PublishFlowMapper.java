/*
 * Emits a publish answer and then keeps the stream's video setting in step with the owner's video
 * flag.
 */
package app.media.broker.socket;

public final class PublishFlowMapper<T, R> implements io.reactivex.functions.Function {
    public final PublishFlow flow;

    @Override
    public Object apply(Object o) {
      MediaBrokerClient.StreamAnswer response = (MediaBrokerClient.StreamAnswer) o;
      // skipWhile drops leading values equal to the answer's published state; switchMapCompletable
      // drops any configure call still running when the flag changes again.
      io.reactivex.Completable switchCompletable = this.flow.owner.getOwner().getVideoEnabledObservable().distinctUntilChanged()
              .skipWhile(new VideoEnabledFilter<>(response))
              .switchMapCompletable(new PublishStreamMapper<>(this, response));
      // The completable emits no items, so downstream sees only this one answer.
      return io.reactivex.Observable.just(response).mergeWith(switchCompletable);
    }

    public PublishFlowMapper(PublishFlow flow) {
      this.flow = flow;
    }
}
