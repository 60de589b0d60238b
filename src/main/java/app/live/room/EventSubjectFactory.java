/*
 * Singleton no-argument Kotlin function that builds a new PublishSubject of GiftSentInfo on each
 * call; the presenter passes it to LazyKt.lazy.
 */
package app.live.room;

import app.live.event.message.GiftSentInfo;

import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EventSubjectFactory extends Lambda<PublishSubject<GiftSentInfo>> implements Function0<PublishSubject<GiftSentInfo>> {
    public static final EventSubjectFactory INSTANCE = new EventSubjectFactory();

    @Override
    public PublishSubject<GiftSentInfo> invoke() {
        return PublishSubject.create();
    }

    public EventSubjectFactory() {
        // Arity 0 marks this as a function taking no arguments.
        super(0);
    }
}
