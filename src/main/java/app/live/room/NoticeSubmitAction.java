package app.live.room;

import android.app.Activity;
import android.widget.EditText;

import app.rx.android.lifecycle.LifecycleEvent2;
import app.ui.binding.InputFormBinding;
import com.galtedor.bora.api.client.model.LiveRoomSpecific;
import com.obbetra.bora.ui.live.NoticeDialogFragment;

/**
 * Sends the notice text from the dialog's input for the current live room. NoticeCreateLogAction
 * and BannedWordsErrorConsumer are the two handlers attached to that update.
 */
public final class NoticeSubmitAction extends j2.y.d.j_2 implements j2.y.c.l<Activity, j2.r> {
    public final NoticeDialogClickListener listener;

    public NoticeSubmitAction(NoticeDialogClickListener noticeDialogClickListener) {
        super(1);
        this.listener = noticeDialogClickListener;
    }

    @Override
    public j2.r invoke(Activity activity) {
        Activity activity2 = activity;
        if (activity2 != null) {
            NoticeDialogFragment noticeDialogFragment = this.listener.fragment;
            InputFormBinding inputFormBinding = noticeDialogFragment.binding;
            // A missing binding throws, so the dialog's view must still exist when this runs.
            if (inputFormBinding != null) {
                EditText editText = inputFormBinding.editNotice;
                j2.y.d.i.b(editText, "binding.editNotice");
                String obj = editText.getText().toString();
                LiveRoomSpecific liveRoomSpecific = noticeDialogFragment.getLiveViewModel().liveRoomSpecific;
                // Without room info nothing is sent, but the call still returns normally.
                if (liveRoomSpecific != null) {
                    long liveRoomId = liveRoomSpecific.getLiveRoomId();
                    LiveRoomSpecific liveRoomSpecific2 = noticeDialogFragment.getLiveViewModel().liveRoomSpecific;
                    // Read before the update is sent. It is true only when the room has no notice
                    // yet.
                    boolean isNewNotice = (liveRoomSpecific2 != null ? liveRoomSpecific2.getNotice() : null) == null;
                    j.h.a.d.f.n.t.b.s(j.d.b.a.a.c0(noticeDialogFragment.getLiveViewModel().observeUpdateNotice(obj), "liveViewModel.observeUpd\u2026AndroidSchedulers.main())"), noticeDialogFragment.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)).E(new NoticeCreateLogAction(noticeDialogFragment, isNewNotice, liveRoomId, obj), new BannedWordsErrorConsumer<>(noticeDialogFragment));
                }
                return j2.r.a;
            } else {
                j2.y.d.i.k("binding");
                throw null;
            }
        } else {
            j2.y.d.i.j("$receiver");
            throw null;
        }
    }
}
