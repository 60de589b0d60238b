package app.live.room;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.galtedor.bora.api.client.model.LiveRoomRoulettePlayed;
import com.galtedor.bora.api.client.model.PlayItemInfo;
import com.galtedor.bora.api.client.model.RouletteCreationConstraintsInfo;
import com.galtedor.bora.api.client.model.RouletteInfo;
import com.galtedor.bora.api.client.model.RouletteOptionInfo;
import com.galtedor.bora.api.client.service.RouletteApi;

import app.api.ApiService;
import app.api.ApiServiceException;
import app.data.optional.Optional;
import app.feature.streams.PlayCenterItemRepository;
import app.live.event.message.GameResult;
import app.rx.delegate.EqualityNotifyingDelegate;
import app.rx.delegate.NotifyingValueDelegate;
import app.rx.delegate.ObservableHost;
import app.rx.delegate.SubjectValueDelegate;
import app.rx.delegate.ValueBox;

import io.reactivex.functions.Consumer;

/**
 * Holds the room's roulette state. The held roulette only moves forward in updatedAt, and a null
 * roulette forces rouletteOn and rouletteExpanded to false.
 */
public final class RouletteViewModel extends ObservableHost {
    public static final kotlin.reflect.KProperty[] $$delegatedProperties = {j2.y.d.w.c(new j2.y.d.l(j2.y.d.w.a(RouletteViewModel.class), "_roulette", "get_roulette()Lcom/galtedor/bora/api/client/model/RouletteInfo;")), j2.y.d.w.c(new j2.y.d.l(j2.y.d.w.a(RouletteViewModel.class), "rouletteOn", "getRouletteOn()Z")), j2.y.d.w.c(new j2.y.d.l(j2.y.d.w.a(RouletteViewModel.class), "rouletteExpanded", "getRouletteExpanded()Z")), j2.y.d.w.c(new j2.y.d.l(j2.y.d.w.a(RouletteViewModel.class), "constraintsInfo", "getConstraintsInfo()Lcom/galtedor/bora/api/client/model/RouletteCreationConstraintsInfo;")), j2.y.d.w.e(new j2.y.d.r(j2.y.d.w.a(RouletteViewModel.class), "playItemInfo", "getPlayItemInfo()Lcom/galtedor/bora/api/client/model/PlayItemInfo;")), j2.y.d.w.c(new j2.y.d.l(j2.y.d.w.a(RouletteViewModel.class), "needRouletteOptionFee", "getNeedRouletteOptionFee()Z"))};
    public final NotifyingValueDelegate constraintsProp = new NotifyingValueDelegate(30, null);
    public final io.reactivex.subjects.PublishSubject<GameResult.RouletteResult> playEventSubject;
    public final io.reactivex.Observable<Optional<PlayItemInfo>> playItemsStream;
    public final ValueBox playItemInfoProp;
    public boolean rouletteActive;
    public final EqualityNotifyingDelegate rouletteExpandedProp = j.h.a.d.f.n.t.b.l1(215, Boolean.valueOf(false));
    public final SubjectValueDelegate rouletteInfoProp;
    public final io.reactivex.subjects.BehaviorSubject<Optional<RouletteInfo>> rouletteInfoSubject;
    public final EqualityNotifyingDelegate rouletteOnProp = j.h.a.d.f.n.t.b.l1(216, Boolean.valueOf(false));
    public boolean rouletteVisible;
    public final EqualityNotifyingDelegate needFeeProp = j.h.a.d.f.n.t.b.l1(164, Boolean.valueOf(false));

    public RouletteViewModel() {
        // The subject starts with Optional.EMPTY, so readers see "no roulette" before the first
        // load.
        io.reactivex.subjects.BehaviorSubject subject = io.reactivex.subjects.BehaviorSubject.r0(Optional.EMPTY);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subject, "BehaviorSubject.createDe…al.empty<RouletteInfo>())");
        this.rouletteInfoSubject = subject;
        this.rouletteInfoProp = j.h.a.d.f.n.t.b.j(this.rouletteInfoSubject);
        // Reduces the play items to the optional roulette item, shared between subscribers.
        io.reactivex.Observable stream = PlayCenterItemRepository.INSTANCE.observePlayItems(true).O(RouletteItemFinder.INSTANCE).V(1).s0();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stream, "PlayCenterItemRepository\u2026)\n            .refCount()");
        this.playItemsStream = stream;
        this.playItemInfoProp = j.h.a.d.f.n.t.b.k(this.playItemsStream, 184, null).createDelegate(this, $$delegatedProperties[4]);

        // Emits one RouletteResult for each played event, after the held roulette has been
        // updated.
        this.playEventSubject = new io.reactivex.subjects.PublishSubject<>();
    }

    /**
     * The roulette is updated before the result is emitted, so listeners read the roulette the
     * result belongs to.
     */
    public final void onRoulettePlayed(LiveRoomRoulettePlayed played) {
        updateRoulette(played.getRoulette());
        // The winning option order is used as a list index. An order outside the option list
        // throws from List.get.
        this.playEventSubject.f(new GameResult.RouletteResult(played.getDegree(), played.getSentAt(), played.getPlayer(), played.getParticipantId(), played.getPlayEndAt(), (RouletteOptionInfo) played.getRoulette().getRouletteOptions().get(played.getWinningOptionOrder())));
    }

    public final PlayItemInfo getPlayItemInfo() {
        return (PlayItemInfo) this.playItemInfoProp.getValue(this, $$delegatedProperties[4]);
    }

    public final RouletteInfo getRouletteInfo() {
        return (RouletteInfo) this.rouletteInfoProp.getValue(this, $$delegatedProperties[0]);
    }

    public final boolean isNeedRouletteOptionFee() {
        return ((Boolean) this.needFeeProp.getValue(this, $$delegatedProperties[5])).booleanValue();
    }

    public final boolean isRouletteActive() {
        return this.rouletteActive;
    }

    public final boolean isRouletteExpanded() {
        return ((Boolean) this.rouletteExpandedProp.getValue(this, $$delegatedProperties[2])).booleanValue();
    }

    public final boolean isRouletteOn() {
        return ((Boolean) this.rouletteOnProp.getValue(this, $$delegatedProperties[1])).booleanValue();
    }

    public final boolean isRouletteVisible() {
        return this.rouletteVisible;
    }

    /**
     * Skips the request when a roulette is already held and forceReload is false.
     */
    public final io.reactivex.Completable loadRoulette(long roomId, boolean forceReload) {
        io.reactivex.Completable completable;
        if (getRouletteInfo() != null && !forceReload) {
            completable = q3.a.e0.e.a.j.f;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(completable, "Completable.complete()");
        } else {
            io.reactivex.Single single = ApiService.INSTANCE.get(RouletteApi.class).getRoulette(roomId).m(new f() {
                @Override
                public void accept(Object o) {
                    Throwable e = (Throwable) o;
                    // Only ApiServiceException errors are inspected. Any other failure leaves the
                    // held roulette unchanged.
                    ApiServiceException exception = (ApiServiceException) (!(e instanceof ApiServiceException) ? null : e);
                    if (exception != null) {
                        ApiErrorResponse errorResponse = exception.errorResponse;
                        // The server reports that the room has no roulette
                        if (errorResponse != null && errorResponse.getCode() == 180001) {
                            RouletteViewModel.this.updateRoulette(null);
                        }
                    }
                }
            }).p(new f() {
                @Override
                public void accept(Object o) {
                    RouletteInfo info = (RouletteInfo) o;
                    // A successful load goes through updateRoulette, so an older response cannot
                    // replace a newer roulette.
                    RouletteViewModel.this.updateRoulette(info);
                }
            });
            q3.a.e0.e.a.o ignored = new q3.a.e0.e.a.o<>(single);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ignored, "ApiService.get<RouletteA\u2026         .ignoreElement()");
            completable = ignored;
        }
        return completable;
    }

    /**
     * Asks the server only until a response has been stored. A failed request stores nothing, so
     * the next call asks again.
     */
    public final io.reactivex.Single<RouletteCreationConstraintsInfo> loadConstraintsInfo(long roomId) {
        RouletteCreationConstraintsInfo info = (RouletteCreationConstraintsInfo) this.constraintsProp.getValue(this, $$delegatedProperties[3]);
        io.reactivex.Single single;
        if (info != null) {
            single = io.reactivex.Single.x(info);
        } else {
            single = ApiService.INSTANCE.get(RouletteApi.class).getRouletteCreationConstraints(roomId).p(new f() {
                @Override
                public void accept(Object o) {
                    RouletteCreationConstraintsInfo loaded = (RouletteCreationConstraintsInfo) o;
                    RouletteViewModel viewModel = RouletteViewModel.this;
                    // Later calls return this stored value without a request.
                    viewModel.constraintsProp.setValue(viewModel, RouletteViewModel.$$delegatedProperties[3], loaded);
                }
            });
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(single, "ApiService.get<RouletteA\u2026fo = it\n                }");
        }
        return single;
    }

    /**
     * Only notifies when the roulette actually changes.
     */
    public final void updateRoulette(RouletteInfo info) {
        RouletteInfo current = (RouletteInfo) this.rouletteInfoProp.getValue(this, $$delegatedProperties[0]);
        if (kotlin.jvm.internal.Intrinsics.areEqual(current, info)) {
            return;
        }
        // Ignore updates older than the roulette already held
        if (current != null && info != null && info.getUpdatedAt() < current.getUpdatedAt()) {
            return;
        }
        this.rouletteInfoProp.setValue(this, $$delegatedProperties[0], info);
        // rouletteOn always follows whether a roulette is held. Clearing the roulette also
        // collapses it.
        setRouletteOn(info != null);
        if (info == null) {
            setRouletteExpanded(false);
        }
        notifyPropertyChanged(214);
    }

    public final void setRouletteExpanded(boolean z) {
        this.rouletteExpandedProp.setValue(this, $$delegatedProperties[2], Boolean.valueOf(z));
    }

    public final void setRouletteOn(boolean z) {
        this.rouletteOnProp.setValue(this, $$delegatedProperties[1], Boolean.valueOf(z));
    }
}
