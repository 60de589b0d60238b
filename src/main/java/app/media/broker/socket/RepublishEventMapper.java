package app.media.broker.socket;

import com.obbetra.bora.network.mediabroker.model.RepublishNeededEvent;

public final class RepublishEventMapper<T, R> implements q3.a.d0.j_2<RepublishNeededEvent, q3.a.p> {
    public static final RepublishEventMapper INSTANCE = new RepublishEventMapper<>();

    @Override
    public q3.a.p apply(RepublishNeededEvent republishNeededEvent) {
        return q3.a.p.B(new MediaBrokerClient.StreamException());
    }
}
