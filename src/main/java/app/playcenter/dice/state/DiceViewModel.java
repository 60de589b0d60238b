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

import j2.y.d.w;

import q3.a.v;

public final class DiceViewModel extends ObservableHost {
    /**
     * Indexes are fixed: 0 _dice, 1 diceOn, 2 diceExpanded, 3 isPlaying, 4 isPlayRequested, 5
     * diceType, 6 constraintsInfo, 7 playItemInfo; reordering breaks every lookup below.
     */
    public static final j2.a.k[] properties = {w.c(new j2.y.d.l(w.a(DiceViewModel.class), "_dice",
            "get_dice()Lcom/galtedor/bora/api/client/model/DiceInfo;")),
            w.c(new j2.y.d.l(w.a(DiceViewModel.class), "diceOn", "getDiceOn()Z")),
            w.c(new j2.y.d.l(w.a(DiceViewModel.class), "diceExpanded", "getDiceExpanded()Z")),
            w.c(new j2.y.d.l(w.a(DiceViewModel.class), "isPlaying", "isPlaying()Z")),
            w.c(new j2.y.d.l(w.a(DiceViewModel.class), "isPlayRequested", "isPlayRequested()Z")),
            w.c(new j2.y.d.l(w.a(DiceViewModel.class), "diceType",
            "getDiceType()Lcom/obbetra/bora/ui/playcenter/dice/DiceType;")),
            w.c(new j2.y.d.l(w.a(DiceViewModel.class), "constraintsInfo",
            "getConstraintsInfo()Lcom/galtedor/bora/api/client/model/DiceCreationConstraintsInfo;")),
            w.e(new j2.y.d.r(w.a(DiceViewModel.class), "playItemInfo",
            "getPlayItemInfo()Lcom/galtedor/bora/api/client/model/PlayItemInfo;"))};

    public final DiceApi diceApi;

    public final q3.a.l0.a<Optional<DiceInfo>> diceSubject;

    public final SubjectValueDelegate diceState;

    public final NotifyingValueDelegate diceOnDelegate;
    public final NotifyingValueDelegate diceExpandedDelegate;
    public final NotifyingValueDelegate isPlayingDelegate;
    public final NotifyingValueDelegate isPlayRequestedDelegate;

    public final NotifyingValueDelegate diceTypeState;

    public final q3.a.l0.c<GameResult.ScoreResult> playEventSubject;

    public final EqualityNotifyingDelegate constraintsState;

    public final q3.a.p<Optional<PlayItemInfo>> playItemInfoObservable;

    public final SerializedCachedDelegate playItemInfoState;

    public DiceViewModel(DiceApi diceApi) {
        super();
        this.diceApi = diceApi;
        // Seeded with Optional.EMPTY, so "no dice" is held as an empty value and never as null.
        diceSubject = q3.a.l0.a.r0(Optional.EMPTY);
        diceState = j.h.a.d.f.n.t.b.j(diceSubject);
        // The flags start false and diceType starts as SINGLE.
        diceOnDelegate = j.h.a.d.f.n.t.b.l1(41, Boolean.FALSE);
        diceExpandedDelegate = j.h.a.d.f.n.t.b.l1(40, Boolean.FALSE);
        isPlayingDelegate = j.h.a.d.f.n.t.b.l1(186, Boolean.FALSE);
        isPlayRequestedDelegate = j.h.a.d.f.n.t.b.l1(185, Boolean.FALSE);
        diceTypeState = j.h.a.d.f.n.t.b.l1(43, DiceAnimation.SINGLE);
        playEventSubject = new q3.a.l0.c<>();
        // Starts null, which getDiceCreationConstraints treats as not yet fetched.
        constraintsState = new EqualityNotifyingDelegate<>(31, null);
        // Keeps only the play item whose id is DICE, as an Optional that is empty when none is
        // listed.
        playItemInfoObservable = PlayItemCache.instance
                .observePlayItems(true)
                .O(DicePlayItemFinder.INSTANCE)
                .V(1)
                .s0();
        playItemInfoState = j.h.a.d.f.n.t.b.k(playItemInfoObservable, 184, null).provideDelegate(this, properties[7]);
    }

    /**
     * The dice is updated first, so anything reacting to the score result already sees the new
     * dice.
     */
    public final void onDicePlayed(LiveRoomDicePlayed event) {
        setDice(event.getDice());
        playEventSubject.f(new GameResult.ScoreResult(event.getSentAt(), event.getPlayer(), event.getParticipantId(),
                event.getPlayEndAt(), event.getScoreList()));
    }

    public final DiceInfo getDice() {
        return (DiceInfo) diceState.getValue(this, properties[0]);
    }

    /**
     * The first successful fetch is kept for the life of the view model and returned for every
     * roomId. A failed fetch stores nothing, so the next call fetches again.
     */
    public final v<DiceCreationConstraintsInfo> getDiceCreationConstraints(long roomId) {
        DiceCreationConstraintsInfo constraintsInfo = (DiceCreationConstraintsInfo) constraintsState.getValue(this, properties[6]);
        v single;
        if (constraintsInfo != null) {
            single = v.x(constraintsInfo);
        } else {
            single = diceApi.getDiceCreationConstraints(roomId).p(new q3.a.d0.f() {
                @Override
                public void accept(Object o) {
                    DiceCreationConstraintsInfo info = (DiceCreationConstraintsInfo) o;
                    DiceViewModel viewModel = DiceViewModel.this;
                    viewModel.constraintsState.setValue(viewModel, DiceViewModel.properties[6], info);
                }
            });
        }
        return single;
    }

    /**
     * Completes at once when a dice is held and refresh is false; otherwise it fetches and stores
     * the result.
     */
    public final q3.a.c getDice(long roomId, boolean refresh) {
        q3.a.c completable;
        if (getDice() != null && !refresh) {
            completable = q3.a.e0.e.a.j_2.f;
        } else {
            v single = diceApi.getDice(roomId).m(new q3.a.d0.f() {
                @Override
                public void accept(Object o) {
                    Throwable error = (Throwable) o;
                    ApiServiceException exception = (ApiServiceException) (!(error instanceof ApiServiceException) ? null : error);
                    if (exception != null) {
                        ApiErrorResponse errorResponse = exception.errorResponse;
                        // Error 190001 clears the held dice; other errors leave it unchanged.
                        if (errorResponse != null && errorResponse.getCode() == 190001) {
                            DiceViewModel.this.setDice(null);
                        }
                    }
                }
            }).p(new q3.a.d0.f() {
                @Override
                public void accept(Object o) {
                    DiceInfo info = (DiceInfo) o;
                    DiceViewModel.this.setDice(info);
                }
            });
            completable = new q3.a.e0.e.a.o<>(single);
        }
        return completable;
    }

    /**
     * Null is always accepted: it clears the dice, turns diceOn off and collapses the dice.
     */
    public final void setDice(DiceInfo info) {
        DiceInfo current = (DiceInfo) diceState.getValue(this, properties[0]);
        if (j2.y.d.i.a(current, info)) {
            return;
        }
        // Ignores an update older than the current dice.
        if (current != null && info != null && info.getUpdatedAt() < current.getUpdatedAt()) {
            return;
        }
        // Only strictly older updates are dropped, so an equal updatedAt still replaces the dice.
        // For example, with 100 held, 90 is ignored while 100 and 120 apply.
        diceState.setValue(this, properties[0], info);
        // diceOn always mirrors whether a dice is held.
        setDiceOn(info != null);
        if (info == null) {
            setDiceExpanded(false);
        }
        notifyPropertyChanged(38);
    }

    public final void setDiceType(DiceAnimation diceType) {
        diceTypeState.setValue(this, properties[5], diceType);
    }

    public final boolean getDiceExpanded() {
        return (Boolean) diceExpandedDelegate.getValue(this, properties[2]);
    }

    public final boolean getDiceOn() {
        return (Boolean) diceOnDelegate.getValue(this, properties[1]);
    }

    public final DiceAnimation getDiceType() {
        return (DiceAnimation) diceTypeState.getValue(this, properties[5]);
    }

    public final PlayItemInfo getPlayItemInfo() {
        return (PlayItemInfo) playItemInfoState.getValue(this, properties[7]);
    }

    public final boolean isPlayRequested() {
        return (Boolean) isPlayRequestedDelegate.getValue(this, properties[4]);
    }

    public final boolean isPlaying() {
        return (Boolean) isPlayingDelegate.getValue(this, properties[3]);
    }

    public final void setDiceExpanded(boolean diceExpanded) {
        diceExpandedDelegate.setValue(this, properties[2], diceExpanded);
    }

    public final void setDiceOn(boolean diceOn) {
        diceOnDelegate.setValue(this, properties[1], diceOn);
    }
}
