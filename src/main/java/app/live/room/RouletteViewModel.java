/*
 * Keeps the roulette state of a live room for data binding. The current RouletteInfo lives in a
 * BehaviorSubject seeded with an empty Optional, and updateRoulette changes it, dropping equal or
 * older updates and keeping the on and expanded flags in line. loadRoulette fetches the roulette
 * from the server, loadConstraintsInfo fetches and keeps the creation constraints, and
 * onRoulettePlayed applies a play event and republishes it as a RouletteResult.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.galtedor.bora.api.client.model.LiveRoomRoulettePlayed;
import com.galtedor.bora.api.client.model.PlayItemInfo;
import com.galtedor.bora.api.client.model.RouletteCreationConstraintsInfo;
import com.galtedor.bora.api.client.model.RouletteInfo;
import com.galtedor.bora.api.client.model.RouletteOptionInfo;
import com.galtedor.bora.api.client.service.RouletteApi;

import app.api.ApiClient;
import app.api.ApiServiceException;
import app.data.optional.Optional;
import app.feature.streams.PlayItemCache;
import app.live.event.message.GameResult;
import app.rx.delegate.EqualityNotifyingDelegate;
import app.rx.delegate.NotifyingValueDelegate;
import app.rx.delegate.ObservableHost;
import app.rx.delegate.SubjectValueDelegate;
import app.rx.delegate.SerializedCachedDelegate;

import io.reactivex.functions.Consumer;

public final class RouletteViewModel extends ObservableHost {
    /**
     * Property references in a fixed order: 0 the roulette, 1 rouletteOn, 2 rouletteExpanded, 3
     * constraintsInfo, 4 playItemInfo, 5 needRouletteOptionFee; each getter and setter must pass
     * the matching index.
     */
    public static final kotlin.reflect.KProperty[] $$delegatedProperties = {kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RouletteViewModel.class), "_roulette", "get_roulette()Lcom/galtedor/bora/api/client/model/RouletteInfo;")), kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RouletteViewModel.class), "rouletteOn", "getRouletteOn()Z")), kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RouletteViewModel.class), "rouletteExpanded", "getRouletteExpanded()Z")), kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RouletteViewModel.class), "constraintsInfo", "getConstraintsInfo()Lcom/galtedor/bora/api/client/model/RouletteCreationConstraintsInfo;")), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RouletteViewModel.class), "playItemInfo", "getPlayItemInfo()Lcom/galtedor/bora/api/client/model/PlayItemInfo;")), kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RouletteViewModel.class), "needRouletteOptionFee", "getNeedRouletteOptionFee()Z"))};
    /**
     * Holds the creation constraints once loaded; while it is null, loadConstraintsInfo calls the
     * server.
     */
    public final NotifyingValueDelegate constraintsProp = new NotifyingValueDelegate<>(30, null);
    /**
     * A hot stream of play results; being a PublishSubject, it keeps no history, so only
     * subscribers present at onRoulettePlayed receive a result.
     */
    public final io.reactivex.subjects.PublishSubject<GameResult.RouletteResult> playEventSubject;
    /**
     * The roulette play item is shared by all subscribers, and the latest value is replayed to new
     * ones; the upstream subscription ends when the last subscriber leaves.
     */
    public final io.reactivex.Observable<Optional<PlayItemInfo>> playItemsStream;
    public final SerializedCachedDelegate.ValueBox<PlayItemInfo> playItemInfoProp;
    public boolean rouletteActive;
    public final EqualityNotifyingDelegate rouletteExpandedProp = new EqualityNotifyingDelegate<>(215, Boolean.valueOf(false));
    public final SubjectValueDelegate rouletteInfoProp;
    public final io.reactivex.subjects.BehaviorSubject<Optional<RouletteInfo>> rouletteInfoSubject;
    public final EqualityNotifyingDelegate rouletteOnProp = new EqualityNotifyingDelegate<>(216, Boolean.valueOf(false));
    public boolean rouletteVisible;
    public final EqualityNotifyingDelegate needFeeProp = new EqualityNotifyingDelegate<>(164, Boolean.valueOf(false));

    public RouletteViewModel() {
        // Seeded with an empty Optional, so subscribers get a value from the start.
        io.reactivex.subjects.BehaviorSubject<Optional<RouletteInfo>> subject = io.reactivex.subjects.BehaviorSubject.createDefault(Optional.<RouletteInfo>empty());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subject, "BehaviorSubject.createDe…al.empty<RouletteInfo>())");
        this.rouletteInfoSubject = subject;
        this.rouletteInfoProp = new SubjectValueDelegate<>(this.rouletteInfoSubject);
        // RouletteItemFinder maps the play items to the first item whose id is ROULETTE, or to an
        // empty Optional.
        io.reactivex.Observable<Optional<PlayItemInfo>> stream = PlayItemCache.instance.getPlayItems(true).map(RouletteItemFinder.INSTANCE).replay(1).refCount();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stream, "PlayCenterItemRepository\u2026)\n            .refCount()");
        this.playItemsStream = stream;
        // Index 4 binds this delegate to playItemInfo; playItemsStream must already be assigned,
        // since it is passed in here.
        this.playItemInfoProp = new SerializedCachedDelegate<PlayItemInfo>(this.playItemsStream, 184, null).getPropertyDelegate(this, $$delegatedProperties[4]);

        this.playEventSubject = io.reactivex.subjects.PublishSubject.create();
    }

    /**
     * The roulette is updated first, so the stored state reflects the play before the result is
     * published; if updateRoulette drops an older roulette, the result is still built from the
     * event's own roulette.
     */
    public final void onRoulettePlayed(LiveRoomRoulettePlayed played) {
        updateRoulette(played.getRoulette());
        // The winning option is a zero-based index into the event's roulette options: an order of
        // 2 picks the third option, and an order outside the list throws.
        this.playEventSubject.onNext(new GameResult.RouletteResult(played.getDegree(), played.getSentAt(), played.getPlayer(), played.getParticipantId(), played.getPlayEndAt(), (RouletteOptionInfo) played.getRoulette().getRouletteOptions().get(played.getWinningOptionOrder())));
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

    /** The roulette is on in this room, so its option dialog can be opened. */
    public final boolean isAvailable() {
        return isRouletteOn();
    }

    /** The constraints the roulette option dialog is built from (stored after the first load). */
    public final io.reactivex.Single<RouletteCreationConstraintsInfo> fetchCreationConstraints(long roomId) {
        return loadConstraintsInfo(roomId);
    }

    /**
     * Completes at once when a roulette is already held, unless forceReload is set; otherwise it
     * loads from the server, and ignoreElement discards the value, so the load only updates state.
     */
    public final io.reactivex.Completable loadRoulette(long roomId, boolean forceReload) {
        io.reactivex.Completable completable;
        if (getRouletteInfo() != null && !forceReload) {
            completable = io.reactivex.Completable.complete();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(completable, "Completable.complete()");
        } else {
            io.reactivex.Single<RouletteInfo> single = ApiClient.createApi(RouletteApi.class).getRoulette(roomId).doOnError(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable o) {
                    Throwable e = o;
                    // Only an ApiServiceException carries an error response, and other failures
                    // leave the state unchanged; doOnError does not swallow the error, so the
                    // returned Completable still fails.
                    ApiServiceException exception = (ApiServiceException) (!(e instanceof ApiServiceException) ? null : e);
                    if (exception != null) {
                        ApiErrorResponse errorResponse = exception.errorResponse;
                        // The server reports that the room has no roulette
                        if (errorResponse != null && errorResponse.getCode() == 180001) {
                            RouletteViewModel.this.updateRoulette(null);
                        }
                    }
                }
            }).doOnSuccess(new Consumer<RouletteInfo>() {
                @Override
                public void accept(RouletteInfo o) {
                    RouletteInfo info = o;
                    // A successful load goes through updateRoulette, so an answer older than the
                    // held roulette is ignored.
                    RouletteViewModel.this.updateRoulette(info);
                }
            });
            io.reactivex.Completable ignored = single.ignoreElement();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ignored, "ApiService.get<RouletteA\u2026         .ignoreElement()");
            completable = ignored;
        }
        return completable;
    }

    /**
     * Serves the stored constraints when they are present; otherwise it calls the server and
     * stores the result on success. A failed load stores nothing, so the next call tries again.
     */
    public final io.reactivex.Single<RouletteCreationConstraintsInfo> loadConstraintsInfo(long roomId) {
        RouletteCreationConstraintsInfo info = (RouletteCreationConstraintsInfo) this.constraintsProp.getValue(this, $$delegatedProperties[3]);
        io.reactivex.Single<RouletteCreationConstraintsInfo> single;
        if (info != null) {
            single = io.reactivex.Single.just(info);
        } else {
            single = ApiClient.createApi(RouletteApi.class).getRouletteCreationConstraints(roomId).doOnSuccess(new Consumer<RouletteCreationConstraintsInfo>() {
                @Override
                public void accept(RouletteCreationConstraintsInfo o) {
                    RouletteCreationConstraintsInfo loaded = o;
                    RouletteViewModel viewModel = RouletteViewModel.this;
                    viewModel.constraintsProp.setValue(viewModel, RouletteViewModel.$$delegatedProperties[3], loaded);
                }
            });
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(single, "ApiService.get<RouletteA\u2026fo = it\n                }");
        }
        return single;
    }

    /**
     * Example: when the held roulette has updatedAt 200, an info with 150 is dropped, while one
     * with 200 or 250 is stored; a null info clears the roulette, unless none is held.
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
        // rouletteOn follows whether a roulette is held; expanded is reset only on removal, so
        // updating an existing roulette keeps the expanded flag.
        setRouletteOn(info != null);
        if (info == null) {
            setRouletteExpanded(false);
        }
        // Change notification 214 is sent last, after the roulette and its flags are already set.
        notifyChanged(214);
    }

    public final void setNeedRouletteOptionFee(boolean z) {
        this.needFeeProp.setValue(this, $$delegatedProperties[5], Boolean.valueOf(z));
    }

    public final void setRouletteExpanded(boolean z) {
        this.rouletteExpandedProp.setValue(this, $$delegatedProperties[2], Boolean.valueOf(z));
    }

    public final void setRouletteOn(boolean z) {
        this.rouletteOnProp.setValue(this, $$delegatedProperties[1], Boolean.valueOf(z));
    }
}
