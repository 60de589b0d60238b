/*
 * View model for editing a team. It holds the TeamApi given at construction and keeps the team
 * name, introduction, two focus flags, the apply-on switch and two TeamSymbolInfo values in
 * property delegates. Each accessor passes its delegate the matching entry of properties, so the
 * index in an accessor must stay in step with the order of that array.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.TeamInfo;
import com.galtedor.bora.api.client.model.TeamSymbolInfo;
import com.galtedor.bora.api.client.service.TeamApi;
import app.rx.delegate.EqualityNotifyingDelegate;
import app.rx.delegate.NotifyingValueDelegate;
import app.rx.delegate.ObservableHost;
import shared.helper.android.data.format.common.util.FormatUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class TeamEditViewModel extends ObservableHost {
    /**
     * Order: 0 teamName, 1 teamIntroduction, 2 teamNameFocused, 3 teamIntroductionFocused, 4
     * teamApplyOn, 5 teamSymbol, 6 selectedSymbol.
     */
    public static final KProperty[] properties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamEditViewModel.class), "teamName", "getTeamName()Ljava/lang/String;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamEditViewModel.class), "teamIntroduction", "getTeamIntroduction()Ljava/lang/String;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamEditViewModel.class), "teamNameFocused", "getTeamNameFocused()Z")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamEditViewModel.class), "teamIntroductionFocused", "getTeamIntroductionFocused()Z")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamEditViewModel.class), "teamApplyOn", "getTeamApplyOn()Z")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamEditViewModel.class), "teamSymbol", "getTeamSymbol()Lcom/galtedor/bora/api/client/model/TeamSymbolInfo;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamEditViewModel.class), "selectedSymbol", "getSelectedSymbol()Lcom/galtedor/bora/api/client/model/TeamSymbolInfo;"))};
    /**
     * The constructor does not set this; it stays null until assigned from outside.
     */
    public TeamInfo team;
    public final TeamApi teamApi;
    /**
     * Name, focus flags and apply-on use EqualityNotifyingDelegate; introduction and both symbols
     * use NotifyingValueDelegate.
     */
    public final EqualityNotifyingDelegate teamApplyOn$delegate;
    public final NotifyingValueDelegate teamIntroductionValue$delegate;
    public final EqualityNotifyingDelegate teamIntroductionFocused$delegate;
    public final EqualityNotifyingDelegate teamNameFocused$delegate;
    public final EqualityNotifyingDelegate teamNameValue$delegate;
    public final NotifyingValueDelegate teamSymbolValue$delegate;
    public final NotifyingValueDelegate selectedSymbolValue$delegate;

    public final String getTeamIntroduction() {
        return (String) this.teamIntroductionValue$delegate.getValue(this, properties[1]);
    }

    public final String getTeamName() {
        return (String) this.teamNameValue$delegate.getValue(this, properties[0]);
    }

    public final boolean getTeamApplyOn() {
        // The stored Boolean is unboxed here, so it must never be null; it starts as TRUE.
        return (Boolean) this.teamApplyOn$delegate.getValue(this, properties[4]);
    }

    public final void setTeamApplyOn(boolean applyOn) {
        this.teamApplyOn$delegate.setValue(this, properties[4], applyOn);
    }

    public final TeamSymbolInfo getTeamSymbol() {
        return (TeamSymbolInfo) this.teamSymbolValue$delegate.getValue(this, properties[5]);
    }

    /**
     * Selected symbol and team symbol use separate delegates, so setSelectedSymbol leaves
     * getTeamSymbol unchanged.
     */
    public final TeamSymbolInfo getSelectedSymbol() {
        return (TeamSymbolInfo) this.selectedSymbolValue$delegate.getValue(this, properties[6]);
    }

    public final void setSelectedSymbol(TeamSymbolInfo symbol) {
        this.selectedSymbolValue$delegate.setValue(this, properties[6], symbol);
    }

    /**
     * A null TeamApi is rejected. Otherwise the name starts empty, the introduction and both
     * symbols start null, both focus flags start false and apply-on starts true.
     */
    public TeamEditViewModel(TeamApi teamApi) {
        if (teamApi != null) {
            this.teamApi = teamApi;
            this.teamNameValue$delegate = new EqualityNotifyingDelegate<>(261, "");
            this.teamIntroductionValue$delegate = new NotifyingValueDelegate<>(258, null);
            this.teamNameFocused$delegate = new EqualityNotifyingDelegate<>(262, Boolean.FALSE);
            this.teamIntroductionFocused$delegate = new EqualityNotifyingDelegate<>(260, Boolean.FALSE);
            this.teamApplyOn$delegate = new EqualityNotifyingDelegate<>(256, Boolean.TRUE);
            this.teamSymbolValue$delegate = new NotifyingValueDelegate<>(265, null);
            this.selectedSymbolValue$delegate = new NotifyingValueDelegate<>(230, null);
            return;
        }
        Intrinsics.checkNotNullParameter(teamApi, "teamApi");
        throw null;
    }
}
