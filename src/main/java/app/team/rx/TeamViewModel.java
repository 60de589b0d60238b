/*
 * Holds the state behind the team screens: the current team info in a BehaviorSubject of Optional,
 * notifying property delegates for UI flags, the team and user APIs, two loaders and a subject for
 * refreshed invitations. Team info enters through setTeamInfo and reaches observers through
 * observeTeamInfo and observeTeamId. The team id Single is what join and accept chains and the
 * applicant loader flatMap from. onCleared cancels the loaders' pending work.
 */
package app.team.rx;

import android.content.SharedPreferences;

import com.galtedor.bora.api.client.model.TeamInfo;
import com.galtedor.bora.api.client.model.TeamInvitationInfo;
import com.galtedor.bora.api.client.model.TeamPlusProductInfo;
import com.galtedor.bora.api.client.service.TeamApi;
import com.galtedor.bora.api.client.service.UserApi;

import app.data.optional.Optional;
import app.rx.delegate.EqualityNotifyingDelegate;
import app.rx.delegate.ErrorDropConsumer;
import app.rx.delegate.InvalidateOnEventConsumer;
import app.rx.delegate.NotifyingValueDelegate;
import app.rx.delegate.ObservableHost;
import app.rx.delegate.ValueSubjectHolder;
import shared.helper.android.data.format.common.util.FormatUtils;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableHide;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class TeamViewModel extends ObservableHost {
    // Property references passed to the delegates below.
    public static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamViewModel.class), "teamInfo",
                    "getTeamInfo()Lcom/galtedor/bora/api/client/model/TeamInfo;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamViewModel.class), "isLeader", "isLeader()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamViewModel.class), "forMyTeam", "getForMyTeam()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamViewModel.class), "applyOnStatus",
                    "getApplyOnStatus()Lcom/obbetra/bora/ui/team/TeamMainViewModel$TeamApplyOnStatus;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamViewModel.class), "teamPlusProductInfo",
                    "getTeamPlusProductInfo()Lcom/galtedor/bora/api/client/model/TeamPlusProductInfo;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamViewModel.class), "teamIntroductionExpanded", "getTeamIntroductionExpanded()Z"))};

    /**
     * Starts with Optional.EMPTY, so each new subscriber gets a current value at once.
     */
    public final BehaviorSubject<Optional<TeamInfo>> teamInfoSubject;
    /**
     * Built from teamInfoSubject; setTeamInfo writes and getTeamInfo reads through its subject
     * field, while observeTeamInfo reads teamInfoSubject directly.
     */
    public final ValueSubjectHolder teamInfoState;
    /**
     * Each delegate gets a number and a starting value in the constructor; reads and writes pass
     * this view model and the matching $$delegatedProperties entry.
     */
    public final EqualityNotifyingDelegate isLeaderDelegate;
    public final EqualityNotifyingDelegate forMyTeamDelegate;
    public final EqualityNotifyingDelegate applyOnStatusDelegate;
    /**
     * Starts at null; TeamPlusProductsConsumer sets it through entry 4 and getTeamPlusProductInfo
     * reads it back.
     */
    public final NotifyingValueDelegate teamPlusProductInfoDelegate;

    public final EqualityNotifyingDelegate teamIntroductionExpandedDelegate;

    public final TeamApi teamApi;
    public final UserApi userApi;
    public final SharedPreferences preferences;

    public final TeamInvitationLoader teamCardState;
    /**
     * Receives the Single from observeTeamId() when constructed.
     */
    public final TeamActivityLoader applicantLoader;

    /**
     * Refreshed invitations from InvitationRetryMapper reach only subscribers present at the
     * moment of emission.
     */
    public final PublishSubject<TeamInvitationInfo> invitationSubject;

    /**
     * The status starts as DISABLED; JoinRequestConsumer sets APPLIED after a join request
     * succeeds.
     */
    public enum ApplyOnStatus {
        AVAILABLE,
        DISABLED,
        APPLIED
    }


    public TeamViewModel(TeamApi teamApi, UserApi userApi, SharedPreferences preference) {
        this.teamApi = teamApi;
        this.userApi = userApi;
        this.preferences = preference;


        // The double cast lets the raw Optional.EMPTY act as the typed Optional<TeamInfo> default.
        teamInfoSubject = BehaviorSubject.createDefault((Optional<TeamInfo>) (Optional) Optional.EMPTY);
        ValueSubjectHolder holder = new ValueSubjectHolder<>(teamInfoSubject);
        // distinctUntilChanged drops a value equal to the previous one, so storing the same team
        // info twice passes one change to InvalidateOnEventConsumer, with this view model and 257,
        // not two.
        Observable distinct = holder.subject.distinctUntilChanged();
        // The stream is bounded by FormatUtils.takeUntilComplete against the inherited subject
        // field; errors go to ErrorDropConsumer, and the completion and subscribe callbacks do
        // nothing.
        FormatUtils.takeUntilComplete(distinct, subject).subscribe(new InvalidateOnEventConsumer<>(this, 257), ErrorDropConsumer.INSTANCE,
                Functions.EMPTY_ACTION, Functions.emptyConsumer());
        teamInfoState = holder;
        isLeaderDelegate = new EqualityNotifyingDelegate<>(136, Boolean.FALSE);
        forMyTeamDelegate = new EqualityNotifyingDelegate<>(73, Boolean.FALSE);
        applyOnStatusDelegate = new EqualityNotifyingDelegate<>(10, ApplyOnStatus.DISABLED);
        teamPlusProductInfoDelegate = new NotifyingValueDelegate<>(264, null);

        teamIntroductionExpandedDelegate = new EqualityNotifyingDelegate<>(259, Boolean.FALSE);


        teamCardState = new TeamInvitationLoader();

        // Must run after teamApi is assigned and teamInfoSubject created, since the loader takes
        // this.teamApi and observeTeamId reads the subject.
        applicantLoader = new TeamActivityLoader(this.teamApi, observeTeamId());

        invitationSubject = PublishSubject.create();
    }

    @Override
    public void onCleared() {
        // The parent's cleanup runs first, then both loaders cancel their pending work.
        super.onCleared();

        teamCardState.cancelPending();
        applicantLoader.cancelPending();
    }


    public final Single<Long> observeTeamId() {
        // firstOrError takes the first item that passes FormatUtils.filterSome and then disposes;
        // since the subject replays its latest value, a stored value that passes resolves the
        // Single at once, and if the source completes first the Single fails with
        // NoSuchElementException.
        Single ids = FormatUtils.filterSome(observeTeamInfo()).firstOrError()
                .map(TeamIdSelector.INSTANCE);
        return ids;
    }


    public final Observable<Optional<TeamInfo>> observeTeamInfo() {
        // ObservableHide hides the subject's identity, so callers cannot cast back to
        // BehaviorSubject and emit into it.
        ObservableHide hidden = new ObservableHide<>(teamInfoSubject);
        return hidden;
    }


    public final void setTeamInfo(TeamInfo info) {
        // A null info is accepted, since it is wrapped with ofNullable rather than of.
        teamInfoState.subject.onNext(Optional.Companion.ofNullable(info));
    }

    public final TeamInfo getTeamInfo() {
        // Reads the subject's current Optional through FormatUtils.initializedValue and returns
        // its value field, cast without a null check.
        return (TeamInfo) ((Optional) FormatUtils.initializedValue(teamInfoState.subject)).value;
    }

    public final boolean getForMyTeam() {
        // A getter and its setter use the same $$delegatedProperties index: 1 isLeader, 2
        // forMyTeam, 3 applyOnStatus, 5 teamIntroductionExpanded; unboxing relies on the FALSE
        // starting value.
        return (Boolean) forMyTeamDelegate.getValue(this, $$delegatedProperties[2]);
    }

    public final void setForMyTeam(boolean forMyTeam) {
        forMyTeamDelegate.setValue(this, $$delegatedProperties[2], forMyTeam);
    }

    public final TeamPlusProductInfo getTeamPlusProductInfo() {
        return (TeamPlusProductInfo) teamPlusProductInfoDelegate.getValue(this, $$delegatedProperties[4]);
    }

    public final boolean isLeader() {
        return (Boolean) isLeaderDelegate.getValue(this, $$delegatedProperties[1]);
    }

    public final void setApplyOnStatus(ApplyOnStatus status) {
        applyOnStatusDelegate.setValue(this, $$delegatedProperties[3], status);
    }

    public final void setTeamIntroductionExpanded(boolean expanded) {
        teamIntroductionExpandedDelegate.setValue(this, $$delegatedProperties[5], expanded);
    }
}
