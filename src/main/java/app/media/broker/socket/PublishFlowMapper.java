package app.media.broker.socket;

public final class PublishFlowMapper<T, R> implements q3.a.d0.j_2 {
    public final PublishFlow flow;

    @Override
    public Object apply(Object o) {
      MediaBrokerClient.StreamAnswer response = (MediaBrokerClient.StreamAnswer) o;
      // Built from the owner's video flag stream. Each flag passing VideoEnabledFilter switches
      // the published stream through PublishStreamMapper.
      q3.a.c switchCompletable = this.flow.owner.getOwner().getVideoEnabledObservable().u()
              .Y(new VideoEnabledFilter<>(response))
              .e0(new PublishStreamMapper<>(this, response));
      return q3.a.p.N(response).n(switchCompletable);
    }

    public PublishFlowMapper(PublishFlow flow) {
      this.flow = flow;
    }
}
