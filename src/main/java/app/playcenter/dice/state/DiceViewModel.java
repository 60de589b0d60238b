/*
 * Holds a live room's dice state for data binding: the current dice info, the on, expanded,
 * playing and play-requested flags, the animation variant, the cached creation constraints and the
 * room's DICE play item. Server data arrives through getDice(roomId, refresh) and onDicePlayed,
 * and both go through setDice, which drops stale updates and keeps the on and expanded flags in
 * step. onDicePlayed also pushes a ScoreResult onto playEventSubject. PlayEventMapper turns that
 * result into a timed play that sets the playing flag, and PlayDiceCallable sets the
 * play-requested flag while a request runs.
 */
package app.playcenter.dice.state;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.galtedor.bora.api.client.model.DiceCreationConstraintsInfo;
import com.galtedor.bora.api.client.model.DiceInfo;
import com.galtedor.bora.api.client.model.LiveRoomDicePlayed;
import com.galtedor.bora.api.client.model.PlayItemInfo;
import com.galtedor.bora.api.client.service.DiceApi;

import app.data.optional.Optional;
import app.api.ApiServiceException;
import app.feature.streams.PlayItemCache;
import app.live.event.message.GameResult;
import app.rx.delegate.EqualityNotifyingDelegate;
import app.rx.delegate.NotifyingValueDelegate;
import app.rx.delegate.ObservableHost;
import app.rx.delegate.SubjectValueDelegate;
import app.rx.delegate.SerializedCachedDelegate;

import kotlin.jvm.internal.Reflection;

import io.reactivex.Single;

public final class DiceViewModel extends ObservableHost {
    /**
     * Kotlin property references passed to each delegate. Helper classes index into this array
     * directly, so the order must stay fixed: 0 is _dice, 1 diceOn, 2 diceExpanded, 3 isPlaying, 4
     * isPlayRequested, 5 diceType, 6 constraintsInfo and 7 playItemInfo.
     */
    public static final kotlin.reflect.KProperty[] properties = {Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(DiceViewModel.class), "_dice",
            "get_dice()Lcom/galtedor/bora/api/client/model/DiceInfo;")),
            Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(DiceViewModel.class), "diceOn", "getDiceOn()Z")),
            Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(DiceViewModel.class), "diceExpanded", "getDiceExpanded()Z")),
            Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(DiceViewModel.class), "isPlaying", "isPlaying()Z")),
            Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(DiceViewModel.class), "isPlayRequested", "isPlayRequested()Z")),
            Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(DiceViewModel.class), "diceType",
            "getDiceType()Lcom/obbetra/bora/ui/playcenter/dice/DiceType;")),
            Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(DiceViewModel.class), "constraintsInfo",
            "getConstraintsInfo()Lcom/galtedor/bora/api/client/model/DiceCreationConstraintsInfo;")),
            Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DiceViewModel.class), "playItemInfo",
            "getPlayItemInfo()Lcom/galtedor/bora/api/client/model/PlayItemInfo;"))};

    public final DiceApi diceApi;

    /**
     * Starts with an empty Optional, so every subscriber gets a value at once. PlayEventMapper
     * ends a play's output as soon as this subject holds an empty Optional.
     */
    public final io.reactivex.subjects.BehaviorSubject<Optional<DiceInfo>> diceSubject;

    /**
     * Backed by diceSubject, so dice reads and writes go through the same subject that
     * PlayEventMapper watches.
     */
    public final SubjectValueDelegate diceState;

    public final NotifyingValueDelegate diceOnDelegate;
    public final NotifyingValueDelegate diceExpandedDelegate;
    /**
     * Set by PlayStartConsumer and cleared by PlayEndAction, both of which write it directly
     * instead of through a setter.
     */
    public final NotifyingValueDelegate isPlayingDelegate;
    /**
     * Set by PlayingStartConsumer and cleared by PlayingStopAction while a play request is
     * running.
     */
    public final NotifyingValueDelegate isPlayRequestedDelegate;

    public final NotifyingValueDelegate diceTypeState;

    /**
     * Score results published by onDicePlayed. A PublishSubject keeps no history, so only
     * subscribers present when a result is published receive it.
     */
    public final io.reactivex.subjects.PublishSubject<GameResult.ScoreResult> playEventSubject;

    /**
     * Starts null. getDiceCreationConstraints fills it after the first successful fetch and serves
     * it from then on without an API call.
     */
    public final EqualityNotifyingDelegate constraintsState;

    public final io.reactivex.Observable<Optional<PlayItemInfo>> playItemInfoObservable;

    public final SerializedCachedDelegate.ValueBox<PlayItemInfo> playItemInfoState;

    public DiceViewModel(DiceApi diceApi) {
        super();
        this.diceApi = diceApi;
        diceSubject = io.reactivex.subjects.BehaviorSubject.createDefault(Optional.<DiceInfo>empty());
        diceState = new SubjectValueDelegate<>(diceSubject);
        diceOnDelegate = new NotifyingValueDelegate<>(41, Boolean.FALSE);
        diceExpandedDelegate = new NotifyingValueDelegate<>(40, Boolean.FALSE);
        isPlayingDelegate = new NotifyingValueDelegate<>(186, Boolean.FALSE);
        isPlayRequestedDelegate = new NotifyingValueDelegate<>(185, Boolean.FALSE);
        diceTypeState = new NotifyingValueDelegate<>(43, DiceAnimation.SINGLE);
        playEventSubject = io.reactivex.subjects.PublishSubject.create();
        constraintsState = new EqualityNotifyingDelegate<>(31, null);
        // replay(1).refCount() shares one upstream subscription among all observers and hands the
        // latest Optional to late subscribers. The upstream is dropped when the last observer
        // unsubscribes.
        playItemInfoObservable = PlayItemCache.instance
                .getPlayItems(true)
                .map(DicePlayItemFinder.INSTANCE)
                .replay(1)
                .refCount();
        // The delegate is bound to property index 7 and takes its value from the shared play-item
        // stream, starting from the null it is given.
        playItemInfoState = new SerializedCachedDelegate<PlayItemInfo>(playItemInfoObservable, 184, null).getPropertyDelegate(this, properties[7]);
    }

    /**
     * Applies the event's dice before publishing the result, so anything reacting to the published
     * ScoreResult already sees the updated dice state. The result is built from the event's sent
     * time, player, participant id, play end time and score list.
     */
    public final void onDicePlayed(LiveRoomDicePlayed event) {
        setDice(event.getDice());
        playEventSubject.onNext(new GameResult.ScoreResult(event.getSentAt(), event.getPlayer(), event.getParticipantId(),
                event.getPlayEndAt(), event.getScoreList()));
    }

    public final DiceInfo getDice() {
        return (DiceInfo) diceState.getValue(this, properties[0]);
    }

    /**
     * Returns the cached constraints when they exist, otherwise a Single that fetches them for
     * roomId and stores them on success. Nothing is stored on failure, so the next call tries
     * again. Two calls made before the first fetch succeeds both reach the API.
     */
    public final Single<DiceCreationConstraintsInfo> getDiceCreationConstraints(long roomId) {
        DiceCreationConstraintsInfo constraintsInfo = (DiceCreationConstraintsInfo) constraintsState.getValue(this, properties[6]);
        Single<DiceCreationConstraintsInfo> single;
        if (constraintsInfo != null) {
            single = Single.just(constraintsInfo);
        } else {
            single = diceApi.getDiceCreationConstraints(roomId).doOnSuccess(new io.reactivex.functions.Consumer<DiceCreationConstraintsInfo>() {
                @Override
                public void accept(DiceCreationConstraintsInfo o) {
                    DiceCreationConstraintsInfo info = o;
                    DiceViewModel viewModel = DiceViewModel.this;
                    viewModel.constraintsState.setValue(viewModel, DiceViewModel.properties[6], info);
                }
            });
        }
        return single;
    }

    /**
     * Completes at once when a dice is already held and refresh is false. Otherwise it fetches the
     * dice, applies it through setDice and discards the value, so callers only learn about
     * completion or failure.
     */
    public final io.reactivex.Completable getDice(long roomId, boolean refresh) {
        io.reactivex.Completable completable;
        if (getDice() != null && !refresh) {
            completable = io.reactivex.Completable.complete();
        } else {
            Single<DiceInfo> single = diceApi.getDice(roomId).doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                @Override
                public void accept(Throwable o) {
                    Throwable error = o;
                    ApiServiceException exception = (ApiServiceException) (!(error instanceof ApiServiceException) ? null : error);
                    if (exception != null) {
                        ApiErrorResponse errorResponse = exception.errorResponse;
                        // An API error with code 190001 clears the dice. doOnError does not
                        // consume the error, so the subscriber still receives it. Other errors
                        // leave the state unchanged.
                        if (errorResponse != null && errorResponse.getCode() == 190001) {
                            DiceViewModel.this.setDice(null);
                        }
                    }
                }
            }).doOnSuccess(new io.reactivex.functions.Consumer<DiceInfo>() {
                @Override
                public void accept(DiceInfo o) {
                    DiceInfo info = o;
                    DiceViewModel.this.setDice(info);
                }
            });
            completable = single.ignoreElement();
        }
        return completable;
    }

    /**
     * A null clears the dice, switches the dice off and collapses it. A non-null value switches it
     * on and leaves the expanded flag as it was. A change notification is raised after every
     * accepted update.
     */
    public final void setDice(DiceInfo info) {
        DiceInfo current = (DiceInfo) diceState.getValue(this, properties[0]);
        if (kotlin.jvm.internal.Intrinsics.areEqual(current, info)) {
            return;
        }
        // Ignores an update older than the current dice.
        if (current != null && info != null && info.getUpdatedAt() < current.getUpdatedAt()) {
            return;
        }
        diceState.setValue(this, properties[0], info);
        setDiceOn(info != null);
        if (info == null) {
            setDiceExpanded(false);
        }
        notifyChanged(38);
    }

    /**
     * Only stores the variant; nothing else in this class reads it.
     */
    public final void setDiceType(DiceAnimation diceType) {
        diceTypeState.setValue(this, properties[5], diceType);
    }

    public final boolean getDiceExpanded() {
        return (Boolean) diceExpandedDelegate.getValue(this, properties[2]);
    }

    public final boolean getDiceOn() {
        return (Boolean) diceOnDelegate.getValue(this, properties[1]);
    }

    /** The dice is on in this room, so its option dialog can be opened. */
    public final boolean isDiceAvailable() {
        return getDiceOn();
    }

    /** The dice creation constraints (stored after the first successful fetch). */
    public final Single<DiceCreationConstraintsInfo> fetchDiceCreationConstraints(long roomId) {
        return getDiceCreationConstraints(roomId);
    }

    public final DiceAnimation getDiceType() {
        return (DiceAnimation) diceTypeState.getValue(this, properties[5]);
    }

    /**
     * Read-only. properties[7] is a plain property reference because nothing writes this value. It
     * follows the shared play-item stream.
     */
    public final PlayItemInfo getPlayItemInfo() {
        return (PlayItemInfo) playItemInfoState.getValue(this, properties[7]);
    }

    public final boolean isPlayRequested() {
        return (Boolean) isPlayRequestedDelegate.getValue(this, properties[4]);
    }

    public final boolean isPlaying() {
        return (Boolean) isPlayingDelegate.getValue(this, properties[3]);
    }

    /**
     * Also called by setDice when the dice is cleared, and by PlayStartConsumer when a play
     * starts.
     */
    public final void setDiceExpanded(boolean diceExpanded) {
        diceExpandedDelegate.setValue(this, properties[2], diceExpanded);
    }

    /**
     * setDice calls this after every accepted update, so a direct call can be overwritten by the
     * next dice update.
     */
    public final void setDiceOn(boolean diceOn) {
        diceOnDelegate.setValue(this, properties[1], diceOn);
    }
}
