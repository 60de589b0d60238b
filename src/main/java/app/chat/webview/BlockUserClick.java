/*
 * Click handler for the block option in the direct-message settings dialog. It asks for
 * confirmation, and on a yes runs ChatRoomLoadFunction to perform the block while a progress
 * dialog shows. Success goes to BlockSuccessConsumer and errors go to GenericErrorConsumer. The
 * chain is cut when the dialog's view is destroyed.
 */
package app.chat.webview;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obbetra.bora.R;
import com.obbetra.bora.ui.webview.DirectMessageSettingDialogFragment;

import app.dialog.Dialogs;
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BlockUserClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final DirectMessageSettingDialogFragment fragment;

    public BlockUserClick(DirectMessageSettingDialogFragment directMessageSettingDialogFragment) {
        super(1);
        this.fragment = directMessageSettingDialogFragment;
    }

    @Override
    public Unit invoke(View view) {
        if (view != null) {
            FragmentActivity activity = this.fragment.getActivity();
            // A null activity means the fragment is not attached; the click is then ignored but
            // still returns Unit.
            if (activity != null) {
                Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return@setThrottledOnClickListener");
                String title = this.fragment.getString(R.string.dm_block_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.dm_block_title)");
                String message = this.fragment.getString(R.string.dm_block_message);
                String okLabel = this.fragment.getString(R.string.button_ok);
                Intrinsics.checkNotNullExpressionValue(okLabel, "getString(R.string.button_ok)");
                String cancelLabel = this.fragment.getString(R.string.button_cancel);
                Intrinsics.checkNotNullExpressionValue(cancelLabel, "getString(R.string.button_cancel)");
                // The filter drops a No answer, so a cancel completes quietly and neither consumer
                // runs. Results are observed on the main thread for the toast and finish, and
                // takeUntil DESTROY_VIEW disposes the work if the dialog view goes away first.
                Dialogs.confirm$default(activity, title, message, false, okLabel, cancelLabel, 8).filter(BooleanPredicate.INSTANCE)
                        .flatMapObservable(new ChatRoomLoadFunction<>(this, activity)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .takeUntil(this.fragment.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
                        .subscribe(new BlockSuccessConsumer<>(this, activity), new GenericErrorConsumer<>(activity), io.reactivex.internal.functions.Functions.EMPTY_ACTION);
            }
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
