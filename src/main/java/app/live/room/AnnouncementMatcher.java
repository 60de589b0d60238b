/*
 * Pairs a live-room announcement event from the broker with the announcement definition it refers
 * to, searching the given list in order and wrapping the match in an Optional. A match yields an
 * AnnouncementEvent that holds both the definition and the event. An empty list or no match yields
 * an empty Optional.
 */
package app.live.room;

import app.data.optional.Optional;
import app.live.event.message.AnnouncementEvent;

import com.galtedor.bora.api.client.model.AnnouncementInfo;
import com.galtedor.bora.api.client.model.LiveRoomAnnouncementBrokerEvent;

import java.util.Iterator;
import java.util.List;

public final class AnnouncementMatcher implements io.reactivex.functions.BiFunction<LiveRoomAnnouncementBrokerEvent, List<AnnouncementInfo>, Optional<AnnouncementEvent>> {

    @Override
    public final Optional<AnnouncementEvent> apply(LiveRoomAnnouncementBrokerEvent obj, List<AnnouncementInfo> obj2) {
        List list = (List) obj2;
        LiveRoomAnnouncementBrokerEvent liveRoomAnnouncementBrokerEvent = (LiveRoomAnnouncementBrokerEvent) obj;
        // A null list throws here, before any search starts.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "list");
        Object found;
        Iterator iterator = list.iterator();
        // First announcement whose type matches the event's type.
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
            // areEqual is null-safe, so an event with a null type matches the first entry whose
            // type is also null.
            if (kotlin.jvm.internal.Intrinsics.areEqual(liveRoomAnnouncementBrokerEvent.getAnnouncementType(), ((AnnouncementInfo) found).getType())) {
                break;
            }
        }
        AnnouncementInfo announcementInfo = (AnnouncementInfo) found;
        if (announcementInfo != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(liveRoomAnnouncementBrokerEvent, "event");
            return Optional.Companion.of(new AnnouncementEvent(announcementInfo, liveRoomAnnouncementBrokerEvent));
        }
        return Optional.empty();
    }
}
