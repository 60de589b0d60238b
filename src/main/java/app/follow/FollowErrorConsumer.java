/*
 * Error path for the follow flow: logs the Throwable, then, if the fragment still has an activity,
 * shows the follower_error toast and finishes that activity.
 */
package app.follow;

import android.app.Activity;

import com.obbetra.bora.R;
import com.obbetra.bora.ui.follow.FollowRecommendFragment;

import io.reactivex.functions.Consumer;

public final class FollowErrorConsumer<T> implements Consumer<Throwable> {
    public final FollowRecommendFragment fragment;

    @Override
    public final void accept(Throwable it) {
        timber.log.Timber.e(it);
        Activity activity = fragment.getActivity();
        // A detached fragment gets only the log line, with no toast and no finish.
        if (activity != null) {
            shared.helper.android.data.format.common.util.FormatUtils.showToast(activity, R.string.follower_error);
            activity.finish();
        }

    }

    public FollowErrorConsumer(FollowRecommendFragment fragment) {
        this.fragment = fragment;
    }
}
