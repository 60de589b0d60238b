/*
 * Handles the two buttons of FollowRecommendFragment. Kind 0 logs a follow-complete analytics
 * event with a count of zero and closes the host activity. Kind 1 follows the users checked in the
 * fragment's adapter. The follow request runs while a progress dialog is shown, and its result is
 * observed on the main thread until the fragment is destroyed.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import app.dialog.Dialogs;
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import shared.helper.android.data.format.common.util.FormatUtils;
import app.follow.FollowCompleteConsumer;
import app.follow.FollowErrorConsumer;
import com.galtedor.bora.api.client.model.FriendshipListCreateRequest;
import com.obbetra.bora.common.analysis.firebase.parameters.Count;
import com.obbetra.bora.ui.follow.FollowRecommendFragment;

import java.util.List;

public final class FollowRecommendClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The FollowRecommendFragment this listener acts on; it is cast on every click, so it must be
     * of that type.
     */
    public final Object target;

    public FollowRecommendClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.SIGNUP_FOLLOW_COMPLETE, new Count(0L));
            ((FollowRecommendFragment) this.target).requireActivity().finish();
        } else if (i == 1) {
            FollowRecommendFragment followRecommendFragment = (FollowRecommendFragment) this.target;
            List<Long> userIds = followRecommendFragment.adapter.getCheckedUserIds();
            // With no users checked there is nothing to send, so the host activity is closed
            // straight away.
            if (!userIds.isEmpty()) {
                io.reactivex.Single followResult = FollowRecommendFragment.getRepository(followRecommendFragment).friendService.followUsers(new FriendshipListCreateRequest(userIds));
                Context context = followRecommendFragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // takeUntil ties the request to the progress dialog's stream. If that stream
                // completes before the request, the Single ends with a CancellationException,
                // which reaches the error consumer, rather than with a result.
                io.reactivex.Single observable = followResult.takeUntil(Dialogs.showProgressDefault(context, null, false, 2).ignoreElements()).observeOn(AndroidSchedulers.mainThread());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(observable, "vm.observeFollowRequest(\u2026AndroidSchedulers.main())");
                // A success goes to FollowCompleteConsumer and an error to FollowErrorConsumer,
                // and each is given the fragment. Binding to DESTROY stops delivery once the
                // fragment is destroyed.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(FormatUtils.bindWithEvent(observable, followRecommendFragment.getLifecycleSignal(LifecycleEvent2.DESTROY))
                        .subscribe(new FollowCompleteConsumer<>(followRecommendFragment), new FollowErrorConsumer<>(followRecommendFragment)),
                        "vm.observeFollowRequest(\u2026 }\n                    })");
                // Returns so that the finish call below is not reached; the activity stays open
                // while the request is in flight.
                return;
            }
            followRecommendFragment.requireActivity().finish();
        } else {
            throw null;
        }
    }
}
