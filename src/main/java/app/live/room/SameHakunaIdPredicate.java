/*
 * Kotlin one-argument predicate that tests whether a chat message came from the user whose
 * hakunaId is held through the AbuseReportRequestMapper's holder chain.
 */
package app.live.room;

import app.live.event.message.ChatMessageInfo;

public final class SameHakunaIdPredicate extends kotlin.jvm.internal.Lambda<Boolean> implements kotlin.jvm.functions.Function1<ChatMessageInfo, Boolean> {
    public final AbuseReportRequestMapper mapper;

    public SameHakunaIdPredicate(AbuseReportRequestMapper abuseReportRequestMapper) {
        super(1);
        this.mapper = abuseReportRequestMapper;
    }

    @Override
    public final Boolean invoke(ChatMessageInfo obj) {
        ChatMessageInfo chatMessageInfo = (ChatMessageInfo) obj;
        if (chatMessageInfo != null) {
            // areEqual is null-safe: two null ids count as equal, and one null id counts as
            // unequal. A null message throws.
            return Boolean.valueOf(kotlin.jvm.internal.Intrinsics.areEqual(chatMessageInfo.userInfo.getHakunaId(), this.mapper.holder.mapper.hakunaId));
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
        throw null;
    }
}
