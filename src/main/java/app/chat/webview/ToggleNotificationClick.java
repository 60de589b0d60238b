/*
 * Click handler that flips the chat room's notification setting. It reads the current flag from
 * the settings view model and sends the inverted value to the chat API. On completion it runs
 * SetLoadingAction with that value. The request races a progress dialog, results arrive on the
 * main thread, and the subscription ends when the fragment is destroyed. Completion runs
 * ToggleSettingAction; failures go to ErrorToastConsumer.
 */
package app.chat.webview;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galtedor.bora.api.client.model.UpdateChatRoomPreferenceRequest;
import com.galtedor.bora.api.client.service.ChatApi;
import com.obbetra.bora.ui.webview.DirectMessageSettingDialogFragment;

import app.dialog.Dialogs;
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2;

import io.reactivex.Completable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToggleNotificationClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final DirectMessageSettingDialogFragment fragment;

    public ToggleNotificationClick(DirectMessageSettingDialogFragment directMessageSettingDialogFragment) {
        super(1);
        this.fragment = directMessageSettingDialogFragment;
    }

    @Override
    public Unit invoke(View view) {
        if (view != null) {
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return@setThrottledOnClickListener");
                DirectMessageSettingViewModel viewModel = DirectMessageSettingDialogFragment.viewModelOf(this.fragment);
                // For example, with notifications currently on, enable is false and the request
                // turns them off.
                boolean enable = !viewModel.getEnabledNotification();
                ChatApi chatApi = viewModel.chatApi;
                String chatRoomId = viewModel.chatRoomId;
                if (chatRoomId != null) {
                    // SetLoadingAction gets the view model and the new value only after the
                    // request completes; a failed request never reaches it.
                    Completable update = chatApi.updateChatRoomPreference(chatRoomId, new UpdateChatRoomPreferenceRequest(Boolean.valueOf(enable))).doOnComplete(new SetLoadingAction(viewModel, enable));
                    Intrinsics.checkNotNullExpressionValue(update, "chatApi.updateChatRoomPr\u2026ication\n                }");
                    io.reactivex.Observable progress = Dialogs.showProgressDefault(activity, null, false, 2);
                    // ignoreElements turns the progress stream into a completable, so ambWith lets
                    // the request end the chain and disposes the progress subscription. bindUntil
                    // ties the chain to the fragment's DESTROY.
                    shared.helper.android.data.format.common.util.FormatUtils.bindUntil(update.ambWith(progress.ignoreElements()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()), this.fragment.getLifecycleSignal(LifecycleEvent2.DESTROY)).subscribe(new ToggleSettingAction(this), new ErrorToastConsumer<>(activity));
                } else {
                    // A null room id throws before any request is sent.
                    Intrinsics.throwUninitializedPropertyAccessException("chatRoomId");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
