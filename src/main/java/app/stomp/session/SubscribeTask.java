package app.stomp.session;

import io.reactivex.functions.Action;

/**
 * Disposal action for SubscribeMapper's stream. It first publishes (destination, false) on
 * subscriptionEvents, then gives an UnsubscribeTask for the session's client and id to the
 * connector's scheduler, which runs it instead of running it inline.
 */
public final class SubscribeTask implements Action {

    public final BrokerConnector.StompSession subsResult;
    public final SubscribeMapper owner;

    public SubscribeTask(SubscribeMapper owner, BrokerConnector.StompSession subsResult) {
        this.owner = owner;
        this.subsResult = subsResult;
    }

    @Override
    public final void run() {
        owner.client.subscriptionEvents.onNext(new kotlin.Pair<>(owner.destination, Boolean.FALSE));
        owner.client.scheduler.scheduleDirect(new UnsubscribeTask(subsResult.client, subsResult.id));
    }
}
