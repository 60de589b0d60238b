/*
 * Receives the full recommendation response for the signup follow screen and unwraps its list. An
 * empty list makes the repository show its error holder; otherwise the adapter's items are
 * replaced.
 */
package app.follow;

import com.galtedor.bora.api.client.model.FollowUserRecommendationInfo;
import com.galtedor.bora.api.client.model.FollowUserRecommendationResponse;
import com.obbetra.bora.ui.follow.FollowRecommendFragment;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class FollowRecommendResultConsumer<T> implements Consumer<FollowUserRecommendationResponse> {
    public final FollowRecommendFragment fragment;

    @Override
    public final void accept(FollowUserRecommendationResponse response) {
        List<FollowUserRecommendationInfo> list = response.getFollowUserRecommendationList();
        // The adapter keeps its current items when the list is empty.
        if (list.isEmpty()) {
            FollowRecommendFragment.getRepository(this.fragment).setVisibleErrorHolder(true);
        } else {
            this.fragment.adapter.setRecommendations(list);
        }

    }

    public FollowRecommendResultConsumer(FollowRecommendFragment fragment) {
        this.fragment = fragment;
    }
}
