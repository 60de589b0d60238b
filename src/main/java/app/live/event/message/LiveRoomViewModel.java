/*
 * Holds the state of one live room screen: the current room, its ranking and live boost status,
 * and a set of UI flags exposed as observable properties through delegate objects. Server data
 * comes in through updateLiveRoom, updateFromLiveRoomInfo and updateFromUserLiveBoostInfo. Ranking
 * and boost status are replaced only by snapshots with a newer createdAt, so late or repeated
 * responses cannot roll them back. A 100 ms ticker turns the stored boost status into a seconds
 * countdown. updateNotice sends the room notice to the server and caches it in shared preferences
 * once the call completes.
 */
package app.live.event.message;

import android.content.SharedPreferences;

import app.data.RemoteFlags;
import app.rx.delegate.EqualityNotifyingDelegate;
import app.rx.delegate.ObservableHost;
import app.rx.delegate.SerializedValueDelegate;
import app.rx.delegate.SubjectDelegate;
import app.rx.delegate.SubscribedDelegate;
import io.reactivex.schedulers.Schedulers;
import shared.helper.android.data.format.common.util.FormatUtils;
import com.galtedor.bora.api.client.model.LiveBoostProductInfo;
import com.galtedor.bora.api.client.model.LiveBoostStatusInfo;
import com.galtedor.bora.api.client.model.LiveRoomInfo;
import com.galtedor.bora.api.client.model.LiveRoomNoticeUpdateRequest;
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.galtedor.bora.api.client.model.LiveRoomRankingInfo;
import com.galtedor.bora.api.client.model.LiveRoomSpecific;
import com.galtedor.bora.api.client.model.UserLiveBoostInfo;
import com.galtedor.bora.api.client.service.FriendApi;
import com.galtedor.bora.api.client.service.ImageApi;
import com.galtedor.bora.api.client.service.LiveRoomApi;
import com.galtedor.bora.api.client.service.ReportApi;
import com.galtedor.bora.api.client.service.RouletteApi;
import com.galtedor.bora.api.client.service.UserApi;
import com.obbetra.bora.common.login.LoginManager;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class LiveRoomViewModel extends ObservableHost {
    /**
     * Property references that the delegates are called with. Each accessor passes the entry at a
     * fixed index: hostTopFanHakunaIds uses 9 in the constructor, getter and setter, and
     * topParticipants uses 14. Reordering or inserting entries would hand delegates the wrong
     * property, so new properties go at the end.
     */
    public static final KProperty[] PROPERTIES = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LiveRoomViewModel.class), "pciVisible", "getPciVisible()Z")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LiveRoomViewModel.class), "loggedIn", "getLoggedIn()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LiveRoomViewModel.class), "hideChatInput", "getHideChatInput()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LiveRoomViewModel.class), "giftListVisible", "getGiftListVisible()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LiveRoomViewModel.class), "hideUi", "getHideUi()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LiveRoomViewModel.class), "joiningGuest", "getJoiningGuest()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LiveRoomViewModel.class), "uiVisibleWhenViewerJustEntered", "getUiVisibleWhenViewerJustEntered()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LiveRoomViewModel.class), "brokerSubscribed", "getBrokerSubscribed()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LiveRoomViewModel.class), "isFreeStarActivated", "isFreeStarActivated()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LiveRoomViewModel.class), "hostTopFanHakunaIds", "getHostTopFanHakunaIds()Ljava/util/List;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LiveRoomViewModel.class), "noticeExpanded", "getNoticeExpanded()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LiveRoomViewModel.class), "liveBoostConsumableCount", "getLiveBoostConsumableCount()I")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LiveRoomViewModel.class), "liveBoostProduct", "getLiveBoostProduct()Lcom/galtedor/bora/api/client/model/LiveBoostProductInfo;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LiveRoomViewModel.class), "remainingSeconds", "getRemainingSeconds()J")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LiveRoomViewModel.class), "topParticipants", "getTopParticipants()Ljava/util/List;"))
    };

    /**
     * Stays null until updateLiveRoom is first called; while it is null, updateNotice fails
     * without contacting the server.
     */
    public LiveRoomSpecific liveRoom;

    public final LiveRoomApi liveRoomApi;
    public final ImageApi imageApi;
    public final ReportApi reportApi;
    public final UserApi userApi;
    public final FriendApi friendApi;
    public final SharedPreferences preferences;

    /**
     * Each of these BehaviorSubjects is seeded with a default (false or an empty list), so a
     * subscriber gets a value at once instead of waiting for the first update.
     */
    public final BehaviorSubject<Boolean> liveRoomVisibleSubject;
    public final BehaviorSubject<List<String>> hostTopFanHakunaIdsSubject;
    public final BehaviorSubject<List<LiveRoomParticipantInfo>> topParticipantsSubject;

    //region Observable properties
    public final SerializedValueDelegate.ValueBox loggedIn;

    public final EqualityNotifyingDelegate hideChatInput;

    public final EqualityNotifyingDelegate giftListVisible;

    private final EqualityNotifyingDelegate hideUi;

    public final EqualityNotifyingDelegate joiningGuest;

    public final EqualityNotifyingDelegate uiVisibleWhenViewerJustEntered;

    public final EqualityNotifyingDelegate brokerSubscribed;

    public final EqualityNotifyingDelegate isFreeStarActivated;

    private final SubscribedDelegate.SubjectBox hostTopFanHakunaIds;

    public final EqualityNotifyingDelegate noticeExpanded;

    /**
     * Read once from the remote flag at construction; a later change to the flag does not reach an
     * existing view model.
     */
    public final boolean pciVisible;

    private final EqualityNotifyingDelegate liveBoostConsumableCount;

    /**
     * Replaced only by updateLiveRoomRanking, and only when the incoming createdAt is strictly
     * newer.
     */
    public LiveRoomRankingInfo liveRoomRanking;

    /**
     * Read on every tick of the remainingSeconds timer, so replacing it changes the countdown from
     * the next tick on without resubscribing.
     */
    public LiveBoostStatusInfo liveBoostStatus;

    public final EqualityNotifyingDelegate liveBoostProduct;

    public final SerializedValueDelegate.ValueBox remainingSeconds;

    private final SubjectDelegate topParticipants;
    //endregion

    public LiveRoomViewModel(LiveRoomApi liveRoomApi, ImageApi imageApi, ReportApi reportApi, UserApi userApi, FriendApi friendApi, RouletteApi rouletteApi, SharedPreferences preferences) {
        super();
        this.liveRoomApi = liveRoomApi;
        this.imageApi = imageApi;
        this.reportApi = reportApi;
        this.userApi = userApi;
        this.friendApi = friendApi;
        this.preferences = preferences;
        this.liveRoomVisibleSubject = BehaviorSubject.createDefault(Boolean.FALSE);
        this.hostTopFanHakunaIdsSubject = BehaviorSubject.<List<String>>createDefault(CollectionsKt.<String>emptyList());
        this.topParticipantsSubject = BehaviorSubject.<List<LiveRoomParticipantInfo>>createDefault(CollectionsKt.<LiveRoomParticipantInfo>emptyList());
        new SubjectDelegate<>(this.liveRoomVisibleSubject);
        // Follows the login stream from LoginManager, with FALSE passed as its initial value.
        this.loggedIn = new SerializedValueDelegate<>(LoginManager.INSTANCE.observeLoggedIn(), 144, Boolean.FALSE).getPropertyDelegate(this, PROPERTIES[1]);
        // hideChatInput and noticeExpanded start as TRUE; every other boolean flag here starts as
        // FALSE.
        this.hideChatInput = new EqualityNotifyingDelegate<>(93, Boolean.TRUE);
        this.giftListVisible = new EqualityNotifyingDelegate<>(80, Boolean.FALSE);
        this.hideUi = new EqualityNotifyingDelegate<>(95, Boolean.FALSE);
        this.joiningGuest = new EqualityNotifyingDelegate<>(131, Boolean.FALSE);
        this.uiVisibleWhenViewerJustEntered = new EqualityNotifyingDelegate<>(279, Boolean.FALSE);
        this.brokerSubscribed = new EqualityNotifyingDelegate<>(15, Boolean.FALSE);
        this.isFreeStarActivated = new EqualityNotifyingDelegate<>(75, Boolean.FALSE);
        this.hostTopFanHakunaIds = new SubscribedDelegate<>(this.hostTopFanHakunaIdsSubject, 99).subscribe(this, PROPERTIES[9]);
        this.noticeExpanded = new EqualityNotifyingDelegate<>(170, Boolean.TRUE);
        this.pciVisible = RemoteFlags.INSTANCE.isLiveBoostEnabled();
        this.liveBoostConsumableCount = new EqualityNotifyingDelegate<>(137, 0);
        // Zeroed placeholders, so the createdAt comparisons in the update methods always have a
        // stored value to compare against and never see null.
        this.liveRoomRanking = new LiveRoomRankingInfo(0, 0, 0L);
        this.liveBoostStatus = new LiveBoostStatusInfo(0L, 0, 0L, null);
        this.liveBoostProduct = new EqualityNotifyingDelegate<>(138, new LiveBoostProductInfo(0L, 0, 0));
        // Every 100 ms, emits the whole seconds left until the live boost ends (never below 0).
        Observable<Long> remainingTicks = Observable.interval(0L, 100L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long tick) {
                        // endAt is read on the computation scheduler at each tick. A null endAt
                        // yields 0, not an error.
                        Number endAt = LiveRoomViewModel.this.liveBoostStatus.getEndAt();
                        // Integer division truncates toward zero. For example, an end 2500 ms
                        // ahead gives 2, and one 300 ms past gives -300/1000 = 0. An end 1500 ms
                        // past gives -1, which coerceAtLeast raises to 0.
                        return endAt != null ? RangesKt.coerceAtLeast((endAt.longValue() - System.currentTimeMillis()) / 1000, 0L) : 0L;
                    }
                });
        this.remainingSeconds = new SerializedValueDelegate<>(FormatUtils.takeUntilComplete(remainingTicks, subject), 211, 0L).getPropertyDelegate(this, PROPERTIES[13]);
        this.topParticipants = new SubjectDelegate<>(this.topParticipantsSubject);
    }

    /**
     * Does nothing when the new room equals the stored one, so repeated pushes of the same room
     * neither change noticeExpanded nor notify.
     */
    public final void updateLiveRoom(LiveRoomSpecific liveRoom) {
        if (!Intrinsics.areEqual(this.liveRoom, liveRoom)) {
            // The previous room must be read before this.liveRoom is overwritten below, or the
            // comparison would be against the new room itself.
            LiveRoomSpecific previous = this.liveRoom;
            String previousNotice = previous != null ? previous.getNotice() : null;

            // Expand the notice when a room without a notice gets a non-blank one.
            if (previousNotice == null || StringsKt.isBlank(previousNotice)) {
                String notice = liveRoom != null ? liveRoom.getNotice() : null;
                if (notice != null && !StringsKt.isBlank(notice)) {
                    this.noticeExpanded.setValue(this, PROPERTIES[10], Boolean.TRUE);
                }
            }

            // A null argument is stored as well, clearing the room; the notice check above treats
            // a null room as having no notice.
            this.liveRoom = liveRoom;
            this.notifyChanged(141);
        }

    }

    /**
     * Writes through the SubjectDelegate built on topParticipantsSubject, using property index 14.
     */
    public final void setTopParticipants(List<LiveRoomParticipantInfo> participants) {
        this.topParticipants.setValue(this, PROPERTIES[14], participants);
    }

    public final List<LiveRoomParticipantInfo> getTopParticipants() {
        return (List<LiveRoomParticipantInfo>) this.topParticipants.getValue(this, PROPERTIES[14]);
    }

    public final LiveRoomSpecific getLiveRoom() {
        return this.liveRoom;
    }

    /**
     * Read from preferences on every call and defaults to false when never stored. It is not an
     * observable property, so no change notification follows a write elsewhere.
     */
    public final boolean isMicMuted() {
        return this.preferences.getBoolean("live_room_mic_muted", false);
    }

    public final boolean getPciVisible() {
        return this.pciVisible;
    }

    /**
     * The room id is taken when this method is called, not when the Completable is subscribed. The
     * notice is cached locally only if the server call completes; on error nothing is written.
     * this.liveRoom keeps its old notice until updateLiveRoom receives a room with the new one.
     */
    public final Completable updateNotice(final String notice) {
        LiveRoomSpecific room = this.liveRoom;
        Completable result;
        if (room != null) {
            long roomId = room.getLiveRoomId();
            result = this.liveRoomApi.updateNotice(roomId, new LiveRoomNoticeUpdateRequest(notice)).doOnComplete(new Action() {
                @Override
                public final void run() {
                    SharedPreferences.Editor editor = LiveRoomViewModel.this.preferences.edit();
                    editor.putString("live_room_notice", notice);
                    editor.apply();
                }
            });
        } else {
            // Without a room the result is a failing Completable, and no request is built.
            result = Completable.error(new IllegalStateException("roomId is null"));
        }

        return result;
    }

    /**
     * Ranking and boost status go through their createdAt guards, while the product is passed to
     * its delegate without any timestamp check.
     */
    public final void updateFromLiveRoomInfo(LiveRoomInfo info) {
        this.updateLiveRoomRanking(info.getLiveRoomRanking());
        this.updateLiveBoostStatus(info.getLiveBoostStatus());
        this.setLiveBoostProduct(info.getLiveBoostProduct());
    }

    /**
     * Sets the consumable count directly from the info, then applies the same three steps as
     * updateFromLiveRoomInfo.
     */
    public final void updateFromUserLiveBoostInfo(UserLiveBoostInfo info) {
        int consumableCount = info.getConsumableCount();
        this.liveBoostConsumableCount.setValue(this, PROPERTIES[11], consumableCount);
        this.updateLiveRoomRanking(info.getLiveRoomRanking());
        this.updateLiveBoostStatus(info.getLiveBoostStatus());
        this.setLiveBoostProduct(info.getLiveBoostProduct());
    }

    public final LiveBoostStatusInfo getLiveBoostStatus() {
        return this.liveBoostStatus;
    }

    public final LiveRoomRankingInfo getLiveRoomRanking() {
        return this.liveRoomRanking;
    }

    public final boolean getLoggedIn() {
        return (Boolean) this.loggedIn.getValue(this, PROPERTIES[1]);
    }

    public final boolean getHideChatInput() {
        return (Boolean) this.hideChatInput.getValue(this, PROPERTIES[2]);
    }

    public final void setHideChatInput(boolean hide) {
        this.hideChatInput.setValue(this, PROPERTIES[2], hide);
    }

    public final boolean getGiftListVisible() {
        return (Boolean) this.giftListVisible.getValue(this, PROPERTIES[3]);
    }

    public final boolean getHideUi() {
        return (Boolean) this.hideUi.getValue(this, PROPERTIES[4]);
    }

    public final void setHideUi(boolean hide) {
        this.hideUi.setValue(this, PROPERTIES[4], hide);
    }

    public final int getLiveBoostConsumableCount() {
        return (Integer) this.liveBoostConsumableCount.getValue(this, PROPERTIES[11]);
    }

    public final void setLiveBoostConsumableCount(int count) {
        this.liveBoostConsumableCount.setValue(this, PROPERTIES[11], count);
    }

    public final boolean getUiVisibleWhenViewerJustEntered() {
        return (Boolean) this.uiVisibleWhenViewerJustEntered.getValue(this, PROPERTIES[6]);
    }

    public final boolean isFreeStarActivated() {
        return (Boolean) this.isFreeStarActivated.getValue(this, PROPERTIES[8]);
    }

    public final boolean getBrokerSubscribed() {
        return (Boolean) this.brokerSubscribed.getValue(this, PROPERTIES[7]);
    }

    /**
     * Backed by the delegate subscribed to hostTopFanHakunaIdsSubject, which starts as an empty
     * list.
     */
    public final List<String> getHostTopFanHakunaIds() {
        return (List) this.hostTopFanHakunaIds.getValue(this, PROPERTIES[9]);
    }

    /** The host's top fans' hakuna ids: a chat message's player index is a position in this list. */
    public final List<String> getHakunaIds() {
        return getHostTopFanHakunaIds();
    }

    /**
     * Writes through the same delegate and index 9 that the getter reads.
     */
    public final void setHostTopFanHakunaIds(List<String> ids) {
        this.hostTopFanHakunaIds.setValue(this, PROPERTIES[9], ids);
    }

    public final boolean getNoticeExpanded() {
        return (Boolean) this.noticeExpanded.getValue(this, PROPERTIES[10]);
    }

    public final void setLiveBoostProduct(LiveBoostProductInfo product) {
        this.liveBoostProduct.setValue(this, PROPERTIES[12], product);
    }

    /**
     * The value the 100 ms ticker last produced, starting from 0, in whole seconds and never
     * negative.
     */
    public final long getRemainingSeconds() {
        return ((Number) this.remainingSeconds.getValue(this, PROPERTIES[13])).longValue();
    }

    /**
     * A strict comparison, so a status with the same createdAt as the stored one is ignored, as is
     * an older one. For example, with 1000 stored, an incoming 1000 is dropped and 1001 replaces
     * it and fires the notification. The initial createdAt of 0 is beaten by any positive
     * timestamp.
     */
    public final void updateLiveBoostStatus(LiveBoostStatusInfo status) {
        if (this.liveBoostStatus.getCreatedAt() < status.getCreatedAt()) {
            this.liveBoostStatus = status;
            this.notifyChanged(139);
        }

    }

    /**
     * Same rule as updateLiveBoostStatus: with a stored createdAt of 0, an incoming 0 is kept out
     * and 1 replaces it and notifies.
     */
    public final void updateLiveRoomRanking(LiveRoomRankingInfo ranking) {
        if (this.liveRoomRanking.getCreatedAt() < ranking.getCreatedAt()) {
            this.liveRoomRanking = ranking;
            this.notifyChanged(140);
        }

    }
}
