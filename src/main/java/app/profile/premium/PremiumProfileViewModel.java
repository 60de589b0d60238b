/*
 * Derives premium-profile state for data binding from one shared profile stream. From that stream
 * the constructor builds delegate-backed properties for the current profile, whether premium can
 * be renewed, whether a referral code exists, and the referral reward. Each delegate is used with
 * the KProperty at its own PROPERTIES index, so the array order and the indexes used in the
 * getters, the setter and the constructor must stay in step.
 */
package app.profile.premium;

import app.data.RemoteFlags;
import app.feature.streams.ProfileCache;
import app.data.optional.Optional;
import app.rx.delegate.NotifyingValueDelegate;
import app.rx.delegate.ObservableHost;
import app.rx.delegate.SerializedCachedDelegate;
import app.rx.delegate.SerializedValueDelegate;
import shared.helper.android.data.format.common.util.FormatUtils;
import com.galtedor.bora.api.client.model.ProfileResponse;
import com.galtedor.bora.api.client.model.SimplePremiumInfo;
import com.galtedor.bora.api.client.model.UserReferralCodeInfo;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.concurrent.TimeUnit;

public final class PremiumProfileViewModel extends ObservableHost {

    /**
     * Index map: 0 myProfile, 1 possibleRenewPremium, 2 version (the only mutable reference), 3
     * referralCodeEnabled, 4 referReward.
     */
    public static final KProperty[] PROPERTIES = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PremiumProfileViewModel.class), "myProfile", "getMyProfile()Lcom/galtedor/bora/api/client/model/ProfileResponse;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PremiumProfileViewModel.class), "possibleRenewPremium", "getPossibleRenewPremium()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PremiumProfileViewModel.class), "version", "getVersion()Ljava/lang/String;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PremiumProfileViewModel.class), "referralCodeEnabled", "getReferralCodeEnabled()Z")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PremiumProfileViewModel.class), "referReward", "getReferReward()J"))
    };
    /**
     * Has no stream behind it; only setVersion writes it, under the version reference at index 2.
     */
    public final NotifyingValueDelegate premiumStatusProperty;
    public final Observable<Optional<ProfileResponse>> profileObservable;
    public final SerializedCachedDelegate.ValueBox myProfileProperty;
    public final SerializedValueDelegate.ValueBox possibleRenewPremiumProperty;
    public final SerializedValueDelegate.ValueBox referralCodeEnabledProperty;
    public final SerializedValueDelegate.ValueBox referRewardProperty;
    /**
     * Read from RemoteFlags once, at construction, so later flag changes do not reach an existing
     * view model.
     */
    public final boolean userAgeDisplayed;
    // MyPageBinding's names for userAgeDisplayed and possibleRenewPremiumProperty.
    public final boolean ageVisible;
    /**
     * The same ValueBox object as possibleRenewPremiumProperty, so both names always report the
     * same value.
     */
    public final SerializedValueDelegate.ValueBox premiumHistoryProperty;

    /**
     * Maps a profile to its premium info; a null profile throws.
     */
    public static final class PremiumSelector<T, R> implements Function<T, R> {
        public static final PremiumSelector INSTANCE = new PremiumSelector<>();

        @Override
        public Object apply(Object o) {
            ProfileResponse profileResponse = (ProfileResponse) o;
            if (profileResponse != null) {
                return profileResponse.getPremium();
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }

    /**
     * Turns premium info into a stream of renewable flags. It is applied through switchMap, so
     * each new profile cancels the timer started for the previous one.
     */
    public static final class RenewTimeMapper<T, R> implements Function<T, R> {
        public static final RenewTimeMapper INSTANCE = new RenewTimeMapper<>();

        @Override
        public Object apply(Object o) {
            SimplePremiumInfo premium = (SimplePremiumInfo) o;
            if (premium != null) {
                String status = premium.getStatus();
                // Compares hash codes first and then confirms with equals; a string whose hash
                // matches but whose text differs still yields FALSE.
                switch (status.hashCode()) {
                    case -1858144560:
                        if (!status.equals("PREMIUM_STATUS_CONFIRMED_INACTIVE")) {
                            return Observable.just(Boolean.FALSE);
                        }
                        // Remaining renew time is renewPossibleUntil minus the current clock in
                        // milliseconds; a null deadline counts as 0 and therefore as not
                        // renewable.
                        Number renewPossibleUntil = premium.getRenewPossibleUntil();
                        Long l = null;
                        if (renewPossibleUntil != null) {
                            long longValue = renewPossibleUntil.longValue();
                            long currentTimeMillis = System.currentTimeMillis();
                            timber.log.Timber.Tree tree = timber.log.Timber.asTree();
                            l = Long.valueOf(longValue - currentTimeMillis);
                        }
                        Long remaining = l;
                        long remainingMillis = remaining != null ? remaining.longValue() : 0;
                        // Example: a deadline 5000 ms ahead gives remainingMillis 5000. The
                        // interval then ticks at 0 ms and 5000 ms on the computation scheduler,
                        // zip pairs those ticks with TRUE and then FALSE, and the stream completes
                        // once the two flags are used up.
                        if (remainingMillis > 0) {
                            // true right away, false once the renew period has run out
                            Boolean first = Boolean.TRUE;
                            Boolean second = Boolean.FALSE;
                            ObjectHelper.requireNonNull(first, "item1 is null");
                            ObjectHelper.requireNonNull(second, "item2 is null");
                            Observable flags = Observable.fromArray(new Object[]{first, second});
                            Intrinsics.checkExpressionValueIsNotNull(flags, "Observable.just(true, false)");
                            Observable ticks = Observable.interval(0L, remainingMillis, TimeUnit.MILLISECONDS, Schedulers.computation());
                            Intrinsics.checkExpressionValueIsNotNull(ticks, "Observable.interval(0, r\u2026s, TimeUnit.MILLISECONDS)");
                            return Observable.zip(flags, ticks, new FirstValueSelector<>());
                        }
                        // The deadline is absent or has already passed.
                        return Observable.just(Boolean.FALSE);
                    case 1660925505:
                        // This status counts as renewable at once, with no timer.
                        if (status.equals("PREMIUM_STATUS_TEMPORARILY_INACTIVE")) {
                            return Observable.just(Boolean.TRUE);
                        }
                        break;
                }
                // Any other status yields a single FALSE.
                return Observable.just(Boolean.FALSE);
            } else {
                // A null premium info throws.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "premium");
                throw null;
            }
        }
    }

    public PremiumProfileViewModel() {
        // distinctUntilChanged skips equal re-emissions. replay(1).refCount() lets the four
        // derived streams share one upstream subscription, hands the latest value to late
        // subscribers, and disconnects when the last subscriber leaves.
        Observable<Optional<ProfileResponse>> observable = ProfileCache.INSTANCE.observeProfile(true).distinctUntilChanged().replay(1).refCount();
        Intrinsics.checkExpressionValueIsNotNull(observable, "ProfileRepository.observ\u2026)\n            .refCount()");
        this.profileObservable = observable;
        // The only delegate fed the raw Optional stream; the other derived properties pass through
        // FormatUtils.filterSome first.
        this.myProfileProperty = new SerializedCachedDelegate<ProfileResponse>(this.profileObservable, 161, null).getPropertyDelegate(this, PROPERTIES[0]);
        // Goes from profile to premium info to a stream of renew flags; switchMap follows only the
        // newest deadline.
        Observable renewObservable = FormatUtils.filterSome(this.profileObservable).map(PremiumSelector.INSTANCE).switchMap(RenewTimeMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(renewObservable, "profileObservable\n      \u2026          }\n            }");
        this.possibleRenewPremiumProperty = new SerializedValueDelegate<>(renewObservable, 197, Boolean.FALSE).getPropertyDelegate(this, PROPERTIES[1]);
        this.premiumStatusProperty = new NotifyingValueDelegate<>(288, null);
        this.userAgeDisplayed = RemoteFlags.INSTANCE.isUserAgeDisplayed();
        this.ageVisible = this.userAgeDisplayed;
        this.premiumHistoryProperty = this.possibleRenewPremiumProperty;
        // TRUE exactly when the profile carries a referral code object.
        Observable referralObservable = FormatUtils.filterSome(this.profileObservable).map(ReferralCodeChecker.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(referralObservable, "profileObservable\n      \u2026serReferralCode != null }");
        this.referralCodeEnabledProperty = new SerializedValueDelegate<>(referralObservable, 208, Boolean.FALSE).getPropertyDelegate(this, PROPERTIES[3]);
        // The referral code's reward, or 0 when the profile has no referral code.
        Observable rewardObservable = FormatUtils.filterSome(this.profileObservable).map(ReferRewardSelector.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(rewardObservable, "profileObservable\n      \u2026Code?.referReward ?: 0L }");
        this.referRewardProperty = new SerializedValueDelegate<>(rewardObservable, 207, 0L).getPropertyDelegate(this, PROPERTIES[4]);
    }

    /**
     * Stores the value in premiumStatusProperty under the version reference at index 2.
     */
    public final void setVersion(String version) {
        this.premiumStatusProperty.setValue(this, PROPERTIES[2], version);
    }

    /**
     * A second accessor that returns the same value as getMyProfile.
     */
    public final ProfileResponse getMyProfile2() {
        return getMyProfile();
    }

    public final ProfileResponse getMyProfile() {
        return (ProfileResponse) this.myProfileProperty.getValue(this, PROPERTIES[0]);
    }

    /**
     * Reports whether a profile has a referral code; a null profile throws.
     */
    public static final class ReferralCodeChecker<T, R> implements Function<T, R> {
        public static final ReferralCodeChecker INSTANCE = new ReferralCodeChecker<>();

        @Override
        public Object apply(Object o) {
            ProfileResponse profileResponse = (ProfileResponse) o;
            if (profileResponse != null) {
                return profileResponse.getUserReferralCode() != null;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }

    /**
     * Picks the referral reward, falling back to 0L when the profile has no code; a null profile
     * throws.
     */
    public static final class ReferRewardSelector<T, R> implements Function<T, R> {
        public static final ReferRewardSelector INSTANCE = new ReferRewardSelector<>();

        @Override
        public Object apply(Object o) {
            ProfileResponse profileResponse = (ProfileResponse) o;
            if (profileResponse != null) {
                UserReferralCodeInfo userReferralCode = profileResponse.getUserReferralCode();
                return userReferralCode != null ? userReferralCode.getReferReward() : 0L;
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            }
        }
    }
}
