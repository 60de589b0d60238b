/*
 * Provider that builds a FollowRecommendRepository from the two API providers, for use by a
 * dependency-injection graph.
 */
package app.follow;

import com.galtedor.bora.api.client.service.FriendApi;
import com.galtedor.bora.api.client.service.RecommendApi;

public final class FollowRecommendRepositoryFactory implements javax.inject.Provider<FollowRecommendRepository> {
    public final javax.inject.Provider<RecommendApi> recommendApiProvider;

    public final javax.inject.Provider<FriendApi> friendApiProvider;


    @Override
    public FollowRecommendRepository get() {
        RecommendApi recommendApi = this.recommendApiProvider.get();
        FriendApi friendApi = this.friendApiProvider.get();
        FollowRecommendRepository repository = new FollowRecommendRepository(recommendApi, friendApi);
        return repository;
    }

    public FollowRecommendRepositoryFactory(javax.inject.Provider<RecommendApi> recommendApiProvider, javax.inject.Provider<FriendApi> friendApiProvider) {
        this.recommendApiProvider = recommendApiProvider;
        this.friendApiProvider = friendApiProvider;
    }


}
