/*
 * Builds a live-room abuse report request from the optional result of an image upload, taking the
 * reason, the holder's hakunaId and the room id from the holder's mapper. For the
 * IMPROPER_CHAT_ABUSE reason it also collects chat messages from the fragment's chat adapter that
 * pass SameUserPredicate and maps them through ParticipantNameMapper.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.ImageUploadResponse;
import com.galtedor.bora.api.client.model.LiveRoomAbuseReportRequest;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.data.optional.Optional;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import app.live.event.message.ChatMessageInfo;

import java.util.List;

public final class AbuseReportRequestMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final ImageUploadCallable holder;

    public AbuseReportRequestMapper(ImageUploadCallable imageUploadCallable) {
        this.holder = imageUploadCallable;
    }

    @Override
    public Object apply(Object o) {
        Optional optional = (Optional) o;
        String url = null;
        // A null optional throws before any work is done.
        if (optional == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(optional, "response");
            throw null;
        }
        List list;
        // Only IMPROPER_CHAT_ABUSE attaches chat lines. Every other reason, and a missing chat
        // adapter, leaves the list null.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.holder.mapper.reason.getReasonCode(), "IMPROPER_CHAT_ABUSE")) {
            LiveChatAdapter liveChatAdapter = LiveRoomFragment.getBinding(this.holder.mapper.fragment).eventSource;
            if (liveChatAdapter != null) {
                SameUserPredicate predicate = new SameUserPredicate(this);
                kotlin.sequences.Sequence messages;
                // the adapter's item list is used as its own lock
                synchronized (liveChatAdapter.items) {
                    // Keeps only ChatMessageInfo items that pass the predicate, in adapter order,
                    // and stops after the first 50 matches.
                    messages = SequencesKt.take(SequencesKt.filter(SequencesKt.filterIsInstance(CollectionsKt.asSequence(liveChatAdapter.items), ChatMessageInfo.class), predicate), 50);
                }
                if (messages != null) {
                    list = SequencesKt.toList(SequencesKt.map(messages, ParticipantNameMapper.INSTANCE));
                } else {
                    list = null;
                }
            } else {
                list = null;
            }
        } else {
            list = null;
        }
        ImageUploadResponse uploadResponse = (ImageUploadResponse) optional.value;
        // An empty optional leaves the image URL null.
        String imageUrl = uploadResponse != null ? uploadResponse.getUrl() : url;
        // The arguments are positional: reason code, hakunaId, room id, two nulls, the image URL,
        // a null, and the message list last.
        return new LiveRoomAbuseReportRequest(this.holder.mapper.reason.getReasonCode(), this.holder.mapper.hakunaId, this.holder.mapper.roomId, null, null, imageUrl, null, list);
    }
}
