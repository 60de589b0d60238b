/*
 * Kotlin one-argument function that maps a chat message info to the string form of its message
 * field.
 */
package app.live.room;

import app.live.event.message.ChatMessageInfo;

public final class ParticipantNameMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ParticipantNameMapper INSTANCE = new ParticipantNameMapper();

    @Override
    public Object invoke(Object o) {
        ChatMessageInfo info = (ChatMessageInfo) o;
        // A null message field throws here.
        return info.message.toString();
    }

    public ParticipantNameMapper() {
        super(1);
    }
}
