package app.live.room;

import com.galtedor.bora.api.client.model.ImageUploadResponse;
import com.galtedor.bora.api.client.model.LiveRoomAbuseReportRequest;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.data.optional.Optional;
import j2.u.f;

import java.util.List;

/**
 * Turns the optional image upload result into an abuse report request.
 */
public final class AbuseReportRequestMapper<T, R> implements q3.a.d0.j_2<T, R> {
    public final ImageUploadCallable holder;

    public AbuseReportRequestMapper(ImageUploadCallable imageUploadCallable) {
        this.holder = imageUploadCallable;
    }

    @Override
    public Object apply(Object o) {
        Optional optional = (Optional) o;
        String url = null;
        // A null response throws instead of producing a report.
        if (optional == null) {
            j2.y.d.i.j("response");
            throw null;
        }
        List list;
        // Only IMPROPER_CHAT_ABUSE reports carry chat history. Other reasons, or a missing chat
        // adapter, send a null list.
        if (j2.y.d.i.a(this.holder.owner.reason.reasonCode, "IMPROPER_CHAT_ABUSE")) {
            LiveChatAdapter liveChatAdapter = LiveRoomFragment.getBinding(this.holder.owner.fragment).chatAdapter;
            if (liveChatAdapter != null) {
                SameUserPredicate predicate = new SameUserPredicate(this);
                j2.b0.h messages;
                // the adapter's item list is used as its own lock
                synchronized (liveChatAdapter.items) {
                    // Items pass AnonymousChatFilter and then SameUserPredicate before being
                    // mapped with ParticipantNameMapper.
                    messages = j2.a.a.a.w0.m.l1.a.G0(j2.a.a.a.w0.m.l1.a.D(j2.a.a.a.w0.m.l1.a.D(f.b(liveChatAdapter.items), AnonymousChatFilter.INSTANCE), predicate), 50);
                }
                if (messages != null) {
                    list = j2.a.a.a.w0.m.l1.a.K0(j2.a.a.a.w0.m.l1.a.g0(messages, ParticipantNameMapper.INSTANCE));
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
        // An empty optional gives a null image URL, so the report goes out without an image.
        String imageUrl = uploadResponse != null ? uploadResponse.getUrl() : url;
        return new LiveRoomAbuseReportRequest(this.holder.owner.reason.reasonCode, this.holder.owner.reportReason, this.holder.owner.userId, null, null, imageUrl, null, list, 24, null);
    }
}
