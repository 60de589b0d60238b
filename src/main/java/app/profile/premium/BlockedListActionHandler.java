/*
 * Handles taps on rows of the blocked-user list. A row tap opens that user's profile popup on the
 * activity. A remove tap asks for confirmation, calls the unblock API only after the user
 * confirms, then shows a toast and deletes the user from the adapter by matching hakuna id. The Rx
 * chain is bound to the activity's DESTROY lifecycle event and delivers its result on the main
 * scheduler, so the adapter changes run on the main thread.
 */
package app.profile.premium;

import android.app.Activity;

import shared.helper.android.data.format.common.util.FormatUtils;
import app.dialog.Dialogs;
import app.shared.base.reactive.android.schedulers.SchedulerProvider;
import app.ui.lifecycle.model.LifecycleEvent;

import com.galtedor.bora.api.client.model.SimpleUserInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.main.mypage.BlockedListActivity;

import java.util.Iterator;

public final class BlockedListActionHandler implements BlockedUserAdapter.BlockedUserListener {
    public final BlockedListActivity activity;

    public BlockedListActionHandler(BlockedListActivity blockedListActivity) {
        this.activity = blockedListActivity;
    }

    @Override
    public void onItemClick(SimpleUserInfo simpleUserInfo) {
        this.activity.showProfilePopup(simpleUserInfo);
    }

    @Override
    public void onRemoveClick(final SimpleUserInfo simpleUserInfo) {
        Activity activity = this.activity;
        String string = activity.getString(R.string.confirm_remove);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.confirm_remove)");
        String string2 = this.activity.getString(R.string.string_remove);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.string_remove)");
        // Order matters. The confirm dialog emits a Boolean, ConfirmedResultFilter drops false so
        // a cancel ends without emitting, CancelBlockFunction turns true into the unblock call,
        // and observeOn moves the result to the main thread before the adapter is touched. Errors
        // go to UnblockErrorConsumer.
        FormatUtils.bindUntil(((io.reactivex.Single<Boolean>) Dialogs.confirm$default(activity, string, null, false, string2, null, 44)).filter(ConfirmedResultFilter.INSTANCE).flatMap(new CancelBlockFunction<Boolean, io.reactivex.MaybeSource<Boolean>>(simpleUserInfo)).observeOn(SchedulerProvider.main()), this.activity.lifecycleFor(LifecycleEvent.DESTROY)).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) {
                Boolean removed = (Boolean) o;
                BlockedListActivity blockedListActivity = BlockedListActionHandler.this.activity;
                int index = 0;
                FormatUtils.showToast(blockedListActivity, R.string.toast_message_removed);
                BlockedUserAdapter adapter = BlockedListActionHandler.this.activity.getBinding().item;
                // With no adapter on the binding, the toast is still shown and the list is left
                // alone.
                if (adapter != null) {
                    SimpleUserInfo info = simpleUserInfo;
                    if (info == null) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "simpleUserInfo");
                        throw null;
                    }
                    // Find the removed user by id and drop it from the list
                    Iterator<SimpleUserInfo> iterator = adapter.items.iterator();
                    // Linear scan for the first item with the same hakuna id. The index ends at -1
                    // when nothing matches, for example when the list no longer holds that user.
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (kotlin.jvm.internal.Intrinsics.areEqual(iterator.next().getHakunaId(), info.getHakunaId())) {
                            break;
                        }
                        index++;
                    }
                    // Remove the item from the backing list before notifying, so the adapter's
                    // item count already agrees with the removal it announces.
                    if (index >= 0) {
                        adapter.items.remove(index);
                        adapter.notifyItemRemoved(index);
                        adapter.notifyChangedAt(50);
                    }
                    return;
                }
            }
        }, UnblockErrorConsumer.INSTANCE, io.reactivex.internal.functions.Functions.EMPTY_ACTION);
    }
}
