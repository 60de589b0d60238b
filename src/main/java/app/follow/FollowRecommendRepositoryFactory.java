package app.follow;

import com.galtedor.bora.api.client.service.FriendApi;
import com.galtedor.bora.api.client.service.RecommendApi;

/**
 * Builds a new repository on every get call, taking API instances from the injected providers.
 * Nothing is cached here.
 */
public final class FollowRecommendRepositoryFactory implements r3.a.a<FollowRecommendRepository> {
    public final r3.a.a<RecommendApi> recommendApiProvider;

    public final r3.a.a<FriendApi> friendApiProvider;


    @Override
    public FollowRecommendRepository get() {
        RecommendApi recommendApi = this.recommendApiProvider.get();
        FriendApi friendApi = this.friendApiProvider.get();
        FollowRecommendRepository repository = new FollowRecommendRepository(recommendApi, friendApi);
        return repository;
    }

    public FollowRecommendRepositoryFactory(r3.a.a<RecommendApi> recommendApiProvider, r3.a.a<FriendApi> friendApiProvider) {
        this.recommendApiProvider = recommendApiProvider;
        this.friendApiProvider = friendApiProvider;
    }


}
