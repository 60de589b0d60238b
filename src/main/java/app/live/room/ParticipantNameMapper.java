package app.live.room;

import app.live.event.message.ChatMessageInfo;

public final class ParticipantNameMapper extends j2.y.d.j_2 implements j2.y.c.l<ChatMessageInfo, String> {
    public static final ParticipantNameMapper INSTANCE = new ParticipantNameMapper();

    /**
     * Returns the chat message's text via toString(), not a participant field. A null message
     * throws NullPointerException.
     */
    @Override
    public Object invoke(Object o) {
        ChatMessageInfo info = (ChatMessageInfo) o;
        return info.message.toString();
    }

    public ParticipantNameMapper() {
        super(1);
    }
}
