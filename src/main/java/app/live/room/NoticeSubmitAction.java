/*
 * Handles a submit from the notice dialog. It reads the text in the dialog's input field and sends
 * it through the live view model's updateNotice. Success goes to NoticeCreateLogAction with the
 * room id, the text and whether the room had no notice before. Errors go to
 * BannedWordsErrorConsumer.
 */
package app.live.room;

import android.app.Activity;
import android.widget.EditText;

import app.shared.base.reactive.android.lifecycle.LifecycleEvent2;
import app.shared.base.reactive.android.schedulers.SchedulerProvider;
import app.ui.binding.InputFormBinding;
import com.galtedor.bora.api.client.model.LiveRoomSpecific;
import com.obbetra.bora.ui.live.NoticeDialogFragment;

public final class NoticeSubmitAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Activity, kotlin.Unit> {
    public final NoticeDialogClickListener listener;

    public NoticeSubmitAction(NoticeDialogClickListener noticeDialogClickListener) {
        super(1);
        this.listener = noticeDialogClickListener;
    }

    @Override
    public kotlin.Unit invoke(Activity activity) {
        Activity activity2 = activity;
        if (activity2 != null) {
            NoticeDialogFragment noticeDialogFragment = this.listener.fragment;
            InputFormBinding inputFormBinding = noticeDialogFragment.binding;
            if (inputFormBinding != null) {
                EditText editText = inputFormBinding.inputField;
                String obj = editText.getText().toString();
                LiveRoomSpecific liveRoomSpecific = noticeDialogFragment.getLiveViewModel().getLiveRoom();
                // With no current live room, nothing is sent, yet the call still returns Unit.
                if (liveRoomSpecific != null) {
                    long liveRoomId = liveRoomSpecific.getLiveRoomId();
                    LiveRoomSpecific liveRoomSpecific2 = noticeDialogFragment.getLiveViewModel().getLiveRoom();
                    // Read before the update is subscribed, so it shows the state before this
                    // submit; true means the room had no notice yet.
                    boolean isNewNotice = (liveRoomSpecific2 != null ? liveRoomSpecific2.getNotice() : null) == null;
                    // bindUntil gets the dialog's DESTROY_VIEW lifecycle signal as its bound.
                    // Results are observed on the main scheduler before they reach the two
                    // callbacks.
                    shared.helper.android.data.format.common.util.FormatUtils.bindUntil(noticeDialogFragment.getLiveViewModel().updateNotice(obj).observeOn(SchedulerProvider.main()), noticeDialogFragment.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)).subscribe(new NoticeCreateLogAction(noticeDialogFragment, isNewNotice, liveRoomId, obj), new BannedWordsErrorConsumer<>(noticeDialogFragment));
                }
                return kotlin.Unit.INSTANCE;
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe();
            throw null;
        }
    }
}
