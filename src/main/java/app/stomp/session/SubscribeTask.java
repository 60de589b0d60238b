package app.stomp.session;

import q3.a.d0.a;

public final class SubscribeTask implements a {

    public final BrokerConnector.StompSession subsResult;
    public final SubscribeMapper owner;

    public SubscribeTask(SubscribeMapper owner, BrokerConnector.StompSession subsResult) {
        this.owner = owner;
        this.subsResult = subsResult;
    }

    @Override
    public final void run() {
        // Publishes the (destination, FALSE) event before scheduling the UNSUBSCRIBE; sessionId
        // becomes the frame's ID header.
        owner.client.subscriptionEvents.f(new j2.j_2<>(owner.destination, Boolean.FALSE));
        owner.client.scheduler.b(new UnsubscribeTask(subsResult.client, subsResult.sessionId));
    }
}
