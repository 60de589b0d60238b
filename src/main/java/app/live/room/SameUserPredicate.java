package app.live.room;

import app.live.event.message.ChatMessageInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Keeps the chat messages sent by the reported user (the report's hakunaId), the chat history an
 * IMPROPER_CHAT_ABUSE report carries (AbuseReportRequestMapper).
 */
public final class SameUserPredicate extends Lambda<Boolean> implements Function1<ChatMessageInfo, Boolean> {
    public final AbuseReportRequestMapper mapper;

    public SameUserPredicate(AbuseReportRequestMapper mapper) {
        super(1);
        this.mapper = mapper;
    }

    @Override
    public Boolean invoke(ChatMessageInfo info) {
        return info.userInfo != null && Intrinsics.areEqual(info.userInfo.getHakunaId(), this.mapper.holder.mapper.hakunaId);
    }
}
