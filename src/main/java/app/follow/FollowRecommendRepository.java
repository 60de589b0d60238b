/*
 * Holds the recommendation screen's state and API access. Two Kotlin-style delegated properties
 * live here. networkConnected mirrors NetworkMonitor's connection stream and starts true.
 * visibleErrorHolder is a change-notifying flag that starts false; the result consumers set it to
 * true when a recommendation list comes back empty. followUsers sends one batch follow request for
 * a list of user ids.
 */
package app.follow;

import com.galtedor.bora.api.client.model.FriendshipListCreateRequest;
import com.galtedor.bora.api.client.model.FriendshipListCreateResponse;
import com.galtedor.bora.api.client.service.FriendApi;
import com.galtedor.bora.api.client.service.RecommendApi;

import app.data.NetworkMonitor;
import app.rx.delegate.EqualityNotifyingDelegate;
import app.rx.delegate.ObservableHost;
import app.rx.delegate.SerializedValueDelegate;
import io.reactivex.Single;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;


import java.util.List;


public final class FollowRecommendRepository extends ObservableHost {
    public final SerializedValueDelegate.ValueBox networkConnected;

    public final EqualityNotifyingDelegate visibleErrorHolder;

    /**
     * Property references passed as keys to the delegates: index 0 is networkConnected and index 1
     * is visibleErrorHolder. This order must match the getter, the setter and the constructor.
     */
    public static final KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FollowRecommendRepository.class), "networkConnected", "getNetworkConnected()Z")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(FollowRecommendRepository.class), "visibleErrorHolder", "getVisibleErrorHolder()Z"))};

    public final boolean getNetworkConnected2() {
        // The delegate holds a Boolean, which is unboxed here.
        return (Boolean)this.networkConnected.getValue(this, properties[0]);
    }

    public final void setVisibleErrorHolder(boolean visible) {
        this.visibleErrorHolder.setValue(this, properties[1], visible);
    }

    public final RecommendApi recommendService;
    public final FriendApi friendService;

    public final Single<FriendshipListCreateResponse> followUsers(List<Long> userIds) {
        // Wraps all ids in one FriendshipListCreateRequest, so every user is followed in a single
        // call.
        return friendService.followUsers(new FriendshipListCreateRequest(userIds));
    }

    public FollowRecommendRepository(RecommendApi recommendService, FriendApi friendService) {
        this.recommendService = recommendService;
        this.friendService = friendService;
        this.networkConnected = new SerializedValueDelegate<>(NetworkMonitor.INSTANCE.getNetworkConnectedStream(), 165, Boolean.TRUE).getPropertyDelegate(this, properties[0]);
        // Starts false, so no error holder shows until a consumer reports an empty list.
        this.visibleErrorHolder = new EqualityNotifyingDelegate<>(291, Boolean.FALSE);
    }
}
