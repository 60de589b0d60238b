package app.follow;

import com.galtedor.bora.api.client.model.FriendshipListCreateRequest;
import com.galtedor.bora.api.client.model.FriendshipListCreateResponse;
import com.galtedor.bora.api.client.service.FriendApi;
import com.galtedor.bora.api.client.service.RecommendApi;

import app.data.NetworkMonitor;
import app.rx.delegate.EqualityNotifyingDelegate;
import app.rx.delegate.ObservableHost;
import app.rx.delegate.ValueBox;

import j2.y.d.r;
import j2.y.d.w;

import java.util.List;

import q3.a.v;

public final class FollowRecommendRepository extends ObservableHost {
    public final ValueBox networkConnected;

    public final EqualityNotifyingDelegate visibleErrorHolder;

    /**
     * Index 0 is networkConnected and index 1 is visibleErrorHolder. The accessors and the
     * constructor rely on this order.
     */
    public static final j2.a.k[] properties = new j2.a.k[]{w.e(new r(w.a(FollowRecommendRepository.class), "networkConnected", "getNetworkConnected()Z")), w.c(new j2.y.d.l(w.a(FollowRecommendRepository.class), "visibleErrorHolder", "getVisibleErrorHolder()Z"))};

    public final boolean getNetworkConnected2() {
        return (Boolean)this.networkConnected.getValue(this, properties[0]);
    }

    /**
     * Writes go through the delegate rather than a plain field, so observers of the property see
     * the change.
     */
    public final void setVisibleErrorHolder(boolean visible) {
        this.visibleErrorHolder.setValue(this, properties[1], visible);
    }

    public final RecommendApi recommendService;
    public final FriendApi friendService;

    /**
     * All ids go out in one request. The response reports successful ids separately, and callers
     * count only those.
     */
    public final v<FriendshipListCreateResponse> followUsers(List<Long> userIds) {
        return friendService.followUsers(new FriendshipListCreateRequest(userIds));
    }

    public FollowRecommendRepository(RecommendApi recommendService, FriendApi friendService) {
        this.recommendService = recommendService;
        this.friendService = friendService;
        this.networkConnected = j.h.a.d.f.n.t.b.i(NetworkMonitor.INSTANCE.getNetworkConnectedStream2(), 165, Boolean.TRUE).createDelegate(this, properties[0]);
        this.visibleErrorHolder = j.h.a.d.f.n.t.b.l1(291, Boolean.FALSE);
    }
}
