/*
 * Shared consumer that logs a direct-message start analytics event for each room id it receives.
 * It marks the inviter as the initiator and wraps the string id as the room id parameter.
 */
package app.live.room;

import com.obbetra.bora.common.analysis.firebase.parameters.DirectMessageInitiator;
import com.obbetra.bora.common.analysis.firebase.parameters.DirectMessageRoomId;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;

import io.reactivex.functions.Consumer;

public final class DirectMessageStartConsumer<T> implements Consumer<String> {
    public static final DirectMessageStartConsumer INSTANCE = new DirectMessageStartConsumer<>();

    @Override
    public final void accept(String it) {
        EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.DM_START, DirectMessageInitiator.INVITER, new DirectMessageRoomId(it));
    }
}
