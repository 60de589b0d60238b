/*
 * Chooses the event stream for chat depending on whether chat is always available.
 */
package app.live.room;

import com.obbetra.bora.ui.live.LiveRoomFragment;

import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ChatAvailabilityMapper implements Function<Boolean, Observable> {
    public final LiveRoomFragment fragment;

    public ChatAvailabilityMapper(LiveRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Observable apply(Boolean alwaysChatAvailable) {
        Observable current;
        // When chat is always available, the fragment is marked loaded at once and an empty
        // Observable completes immediately. Otherwise the event subject is exposed through hide(),
        // so downstream code cannot cast it back and push events.
        if (alwaysChatAvailable.booleanValue()) {
            this.fragment.hasLoaded.set(true);
            current = Observable.empty();
        } else {
            io.reactivex.subjects.PublishSubject eventSubject = this.fragment.eventSubject;
            Objects.requireNonNull(eventSubject);
            current = eventSubject.hide();
        }
        return current;
    }
}
