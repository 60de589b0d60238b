/*
 * Handles the result of the bulk follow request on the recommendation screen. When the response
 * lists at least one followed user id, it clears ProfileCache and logs a follow-complete event
 * with the follow count to both analytics loggers. In every case it then finishes the host
 * activity.
 */
package app.follow;

import com.galtedor.bora.api.client.model.FriendshipListCreateResponse;
import com.obbetra.bora.common.analysis.firebase.parameters.Count;
import com.obbetra.bora.ui.follow.FollowRecommendFragment;

import app.feature.streams.ProfileCache;
import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class FollowCompleteConsumer<T> implements Consumer<FriendshipListCreateResponse> {
    public final FollowRecommendFragment fragment;

    @Override
    public final void accept(FriendshipListCreateResponse response) throws JSONException {
        List<Long> successUserIds = response.getSuccessUserIds();
        // A null or empty id list counts as no successful follows, so the cache and analytics
        // steps are skipped.
        boolean successUserIdsEmpty = successUserIds == null || successUserIds.isEmpty();
        if (!successUserIdsEmpty) {
            ProfileCache profile = ProfileCache.INSTANCE;
            profile.clear();

            // For three successful ids this logs Count(3) here and cnt 3 to Amplitude below.
            EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.SIGNUP_FOLLOW_COMPLETE, new Count(successUserIds.size()));

            // Log the follow-complete event with the number of followed users
            int count = successUserIds.size();
            JSONObject properties = new JSONObject();
            properties.put("cnt", count);
            com.amplitude.api.Amplitude.getInstance().logEvent("signup_follow_complete", properties);
        }

        // Runs even when nothing was followed; requireActivity throws IllegalStateException if the
        // fragment is detached.
        fragment.requireActivity().finish();
    }

    public FollowCompleteConsumer(FollowRecommendFragment fragment) {
        this.fragment = fragment;
    }
}
