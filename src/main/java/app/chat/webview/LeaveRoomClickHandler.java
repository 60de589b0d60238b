/*
 * Handles a click on the leave-room control of the direct message settings dialog. It shows a
 * confirm dialog with title, message and ok and cancel labels from resources and keeps only a true
 * answer. It then runs the leave request and moves results to the main thread. A success logs and
 * closes the activity; a failure shows a toast.
 */
package app.chat.webview;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.shared.base.reactive.android.lifecycle.LifecycleEvent2;
import app.dialog.Dialogs;

import com.obbetra.bora.R;
import com.obbetra.bora.ui.webview.DirectMessageSettingDialogFragment;

import io.reactivex.internal.functions.Functions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LeaveRoomClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final DirectMessageSettingDialogFragment fragment;

    public LeaveRoomClickHandler(DirectMessageSettingDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View it) {
        FragmentActivity activity = this.fragment.getActivity();
        // getActivity is null when the fragment is not attached, and the click then does nothing.
        if (activity != null) {
            String string = this.fragment.getString(R.string.dm_leave_title);
            String string2 = this.fragment.getString(R.string.dm_leave_message);
            String string3 = this.fragment.getString(R.string.button_ok);
            String string4 = this.fragment.getString(R.string.button_cancel);
            // asks for confirmation, leaves the room, then logs and closes until the view is destroyed
            Dialogs.confirm$default(activity, string, string2, false, string3, string4, 8).filter(TrueFilter.instance)
                    .flatMapObservable(new LeaveChatRoomFunction<>(this, activity)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .takeUntil(this.fragment.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
                    .subscribe(new DmEndLogger<>(this, activity), new ErrorToastConsumer2<>(activity), Functions.EMPTY_ACTION);
        }
        // Unit is returned because the handler is used as a Kotlin one-argument function on the
        // clicked view.
        return Unit.INSTANCE;
    }
}
