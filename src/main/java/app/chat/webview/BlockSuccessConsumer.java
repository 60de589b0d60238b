/*
 * Success callback of the block-user flow. It logs a DM-end analytics event tagged with the chat
 * room id from the settings dialog's view model, shows a success toast and finishes the activity.
 * BlockUserClick subscribes it and passes itself in, which is how the consumer reaches the dialog
 * fragment.
 */
package app.chat.webview;

import androidx.fragment.app.FragmentActivity;

import com.obbetra.bora.R;
import com.obbetra.bora.common.analysis.firebase.parameters.DirectMessageRoomId;
import com.obbetra.bora.common.analysis.firebase.parameters.EventParameter;
import com.obbetra.bora.ui.webview.DirectMessageSettingDialogFragment;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class BlockSuccessConsumer<T> implements Consumer {
    public final FragmentActivity activity;
    public final BlockUserClick blockClick;

    public BlockSuccessConsumer(BlockUserClick blockUserClick, FragmentActivity fragmentActivity) {
        this.blockClick = blockUserClick;
        this.activity = fragmentActivity;
    }

    @Override
    public final void accept(Object value) {
        EventLogger eventLogger = EventLogger.INSTANCE;
        AnalyticsEvent analyticsEvent = AnalyticsEvent.DM_END;
        EventParameter[] parameters = new EventParameter[1];
        // The emitted value is ignored; only the chat room id, read at the moment of success, is
        // used.
        String chatRoomId = DirectMessageSettingDialogFragment.viewModelOf(this.blockClick.fragment).chatRoomId;
        if (chatRoomId != null) {
            parameters[0] = new DirectMessageRoomId(chatRoomId);
            eventLogger.logEventWithParams(analyticsEvent, parameters);
            shared.helper.android.data.format.common.util.FormatUtils.showToast(this.activity, R.string.dm_block_success_message, 0);
            // Finishes the host activity, not just the settings dialog.
            this.activity.finish();
            return;
        }
        // A null room id is thrown as an uninitialized-property error, so no event, toast or
        // finish happens.
        Intrinsics.throwUninitializedPropertyAccessException("chatRoomId");
        throw null;
    }
}
