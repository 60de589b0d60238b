package app.live.room;

import app.media2.PublisherEvent;

public final class DiamondCountMapper<T, R> implements q3.a.d0.j_2<T, R> {
    public static final DiamondCountMapper INSTANCE = new DiamondCountMapper<>();

    public DiamondCountMapper() {
    }

    /**
     * Wraps each integer in a PublisherEvent.StreamVolume; a null value ends in an exception.
     */
    @Override
    public Object apply(Object obj) {
        Integer num = (Integer) obj;
        if (num != null) {
            return new PublisherEvent.StreamVolume(num);
        }
        j2.y.d.i.j("it");
        throw null;
    }
}
