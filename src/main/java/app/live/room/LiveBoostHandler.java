/*
 * Applies a successful live boost to the room view model and tells the user their ranking rose.
 */
package app.live.room;

import android.content.Context;

import com.galtedor.bora.api.client.model.UserLiveBoostInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.live.LiveBoostDialogFragment;

import app.live.event.message.LiveRoomViewModel;
import io.reactivex.functions.Consumer;

public final class LiveBoostHandler<T> implements Consumer<UserLiveBoostInfo> {
    public final Context context;
    public final LiveBoostDialogFragment parent;

    public LiveBoostHandler(LiveBoostDialogFragment parent, Context context) {
        this.parent = parent;
        this.context = context;
    }

    @Override
    public void accept(UserLiveBoostInfo it) {
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
        LiveRoomViewModel viewModelOf = this.parent.getViewModel();
        // The view model is updated before the toast, so the stored state already holds the new
        // boost info when the message appears.
        viewModelOf.updateFromUserLiveBoostInfo(it);
        shared.helper.android.data.format.common.util.FormatUtils.showToast(this.context, R.string.live_boost_popup_raised_ranking);
    }
}
