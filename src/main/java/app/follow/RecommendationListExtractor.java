/*
 * Rx mapping function that pulls the recommendation list out of a response. The shared INSTANCE
 * carries no state, so one object can serve any stream.
 */
package app.follow;

import com.galtedor.bora.api.client.model.FollowUserRecommendationInfo;
import com.galtedor.bora.api.client.model.FollowUserRecommendationResponse;

import io.reactivex.functions.Function;

import java.util.List;

public final class RecommendationListExtractor<T, R> implements Function<FollowUserRecommendationResponse, List<FollowUserRecommendationInfo>> {
    public static final RecommendationListExtractor INSTANCE = new RecommendationListExtractor();

    @Override
    public final List<FollowUserRecommendationInfo> apply(FollowUserRecommendationResponse it) {
        return it.getFollowUserRecommendationList();
    }
}
