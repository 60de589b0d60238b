/*
 * Receives the recommendation list for the bottom dialog. An empty list turns on the repository's
 * error-holder flag and leaves the adapter as it was; otherwise the adapter's items are replaced
 * with the list.
 */
package app.follow;

import com.galtedor.bora.api.client.model.FollowUserRecommendationInfo;
import com.obbetra.bora.ui.follow.BottomFollowRecommendDialogFragment;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class BottomRecommendResultConsumer<T> implements Consumer<List<FollowUserRecommendationInfo>> {
    public final BottomFollowRecommendDialogFragment fragment;

    @Override
    public final void accept(List<FollowUserRecommendationInfo> list) {
        // A null list throws here, so callers must pass a list.
        if (list.isEmpty()) {
            BottomFollowRecommendDialogFragment.getRepository(this.fragment).setVisibleErrorHolder(true);
        } else {
            FollowRecommendAdapter adapter = this.fragment.adapter;
            adapter.setRecommendations(list);
        }

    }

    public BottomRecommendResultConsumer(BottomFollowRecommendDialogFragment fragment) {
        this.fragment = fragment;
    }
}
