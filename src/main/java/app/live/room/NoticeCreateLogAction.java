/*
 * Completion action after a notice is saved in the notice dialog. It logs either the create or the
 * edit event with the room id and the notice length, refreshes the fragment's layout, then
 * dismisses the dialog. The notice must be non-null because its length is read.
 */
package app.live.room;

import com.obbetra.bora.common.analysis.firebase.parameters.Length;
import com.obbetra.bora.common.analysis.firebase.parameters.RoomId;
import com.obbetra.bora.ui.live.NoticeDialogFragment;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;

public final class NoticeCreateLogAction implements io.reactivex.functions.Action {
    public final NoticeDialogFragment fragment;
    /**
     * Chooses between the create and the edit analytics event.
     */
    public final boolean isCreate;
    public final long roomId;
    public final String notice;

    public NoticeCreateLogAction(NoticeDialogFragment noticeDialogFragment, boolean isCreate, long roomId, String notice) {
        this.fragment = noticeDialogFragment;
        this.isCreate = isCreate;
        this.roomId = roomId;
        this.notice = notice;
    }

    @Override
    public final void run() {
        // Logging runs before the dialog is dismissed, so the event is recorded while the fragment
        // is still alive.
        EventLogger.INSTANCE.logEventWithParams(this.isCreate ? AnalyticsEvent.LIVE_HOST_NOTICE_CREATE : AnalyticsEvent.LIVE_HOST_NOTICE_EDIT, new RoomId(this.roomId), new Length(this.notice.length()));
        NoticeDialogFragment.refreshLayout(this.fragment);
        this.fragment.dismissDialog();
    }
}
