package app.live.room;

import app.live.event.message.ChatMessageInfo;

public final class SameHakunaIdPredicate extends j2.y.d.j_2 implements j2.y.c.l<ChatMessageInfo, Boolean> {
    public final AbuseReportRequestMapper mapper;

    public SameHakunaIdPredicate(AbuseReportRequestMapper abuseReportRequestMapper) {
        super(1);
        this.mapper = abuseReportRequestMapper;
    }

    @Override
    public final Object invoke(Object obj) {
        ChatMessageInfo chatMessageInfo = (ChatMessageInfo) obj;
        if (chatMessageInfo != null) {
            // True when the message sender's hakunaId matches that of the user held by the mapper.
            return Boolean.valueOf(j2.y.d.i.a(chatMessageInfo.sender.getHakunaId(), this.mapper.holder.user.hakunaId));
        }
        j2.y.d.i.j("it");
        throw null;
    }
}
