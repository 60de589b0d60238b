/*
 * Maps a purchase status from the purchase flow into the stream that finishes the purchase.
 * Subscriptions yield an empty stream. For other product types, a successful purchase with a
 * backend-reported diamond change is first sent to the analytics and attribution trackers, and the
 * cached profile is cleared. The purchase token is then consumed through the billing repository,
 * and the result is passed to the consumption mapper. An unknown status skips consumption and
 * passes a failure result on instead.
 */
package app.store.premium;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.billingclient.api.Purchase;
import com.galtedor.bora.api.client.model.GooglePlayPurchaseInfo;
import com.galtedor.bora.api.client.model.ProfileResponse;
import com.galtedor.bora.api.client.model.PurchaseResponse;
import com.obbetra.bora.App;
import com.obbetra.bora.common.analysis.firebase.parameters.Currency;
import com.obbetra.bora.common.analysis.firebase.parameters.DoublePrice;
import com.obbetra.bora.common.analysis.firebase.parameters.EventParameter;
import com.obbetra.bora.common.analysis.firebase.parameters.Product;
import com.obbetra.bora.common.login.LoginManager;

import app.core.common.base.analytics.tracking.TrackingCode;
import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import app.billing.ConsumeRequestMapper;
import app.billing.result.ConsumeResult;
import app.billing.result.PurchaseStatus;
import app.feature.streams.ProfileCache;
import app.shared.base.reactive.android.schedulers.SchedulerProvider;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.NoWhenBranchMatchedException;
import timber.log.Timber;

import java.math.BigDecimal;

public final class PurchaseResponseHandler<T, R> implements Function {
    public final BillingRepository.PurchaseFlow purchaseFlow;

    @Override
    public Object apply(Object it) {
        PurchaseStatus status = (PurchaseStatus) it;
        Observable result;
        // "subs" is the billing library's subscription SKU type; such purchases are not consumed
        // here, so the stream completes without emitting.
        if ("subs".equals(purchaseFlow.skuType)) {
            result = Observable.empty();
        } else {
            app.billing.BillingRepository billingRepo = purchaseFlow.billingRepo;
            // built but not logged
            String stepMessage = "payment step 2: handleNotifyPurchaseResponse, " + status;
            Single consumeResult;
            if (status instanceof PurchaseStatus.PurchaseSuccess) {
                PurchaseStatus.PurchaseSuccess success = (PurchaseStatus.PurchaseSuccess) status;
                PurchaseResponse response = success.purchaseResponse;
                Purchase purchasedItem = success.purchasedItem;
                GooglePlayPurchaseInfo purchaseInfo = success.googlePlayPurchaseInfo;
                // built but not logged
                String diamondMessage = "diamondChanged = " + response.getDiamondChanged();
                // getDiamondChanged may be null; only an explicit TRUE triggers the reporting, and
                // null or false go straight to consumption.
                if (Boolean.TRUE.equals(response.getDiamondChanged())) {
                    // The price string is parsed up to three times. If it is not a number, the
                    // first parse throws, which skips every later report in this block; the
                    // exception is only logged, and the profile cache is still cleared. A string
                    // that Double accepts but BigDecimal rejects, such as "NaN", fails only at the
                    // last step, after the other reports are sent.
                    try {
                        double price = Double.parseDouble(purchaseInfo.getPrice());
                        EventParameter[] parameters = new EventParameter[3];
                        parameters[0] = new DoublePrice(price);
                        parameters[1] = new Currency(purchaseInfo.getCurrencyCode());
                        parameters[2] = new Product(purchaseInfo.getProductId());
                        EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.DIA_PURCHASE, parameters);

                        AdjustEvent purchaseEvent = new AdjustEvent(TrackingCode.DIA_PURCHASE_NET.code);
                        purchaseEvent.setRevenue(Double.parseDouble(purchaseInfo.getPrice()), purchaseInfo.getCurrencyCode());
                        purchaseEvent.addCallbackParameter("hakunaId", LoginManager.INSTANCE.getHakunaId());
                        purchaseEvent.addPartnerParameter("product_id", purchaseInfo.getProductId());
                        Adjust.trackEvent(purchaseEvent);

                        // Gender comes from the cached profile, read before that cache is cleared
                        // below. A missing profile, or a gender other than FEMALE or MALE, sends
                        // no extra event.
                        ProfileResponse profile = ProfileCache.INSTANCE.getProfile();
                        String gender = profile != null ? profile.getGender() : null;
                        if (gender != null) {
                            switch (gender) {
                                case "FEMALE": {
                                    AdjustEvent genderEvent = new AdjustEvent(TrackingCode.FEMALE_DIA_PURCHASE_NET.code);
                                    genderEvent.addCallbackParameter("hakunaId", LoginManager.INSTANCE.getHakunaId());
                                    genderEvent.addPartnerParameter("external_id", LoginManager.INSTANCE.getHakunaId());
                                    Adjust.trackEvent(genderEvent);
                                    break;
                                }
                                case "MALE": {
                                    AdjustEvent genderEvent = new AdjustEvent(TrackingCode.MALE_DIA_PURCHASE_NET.code);
                                    genderEvent.addCallbackParameter("hakunaId", LoginManager.INSTANCE.getHakunaId());
                                    genderEvent.addPartnerParameter("external_id", LoginManager.INSTANCE.getHakunaId());
                                    Adjust.trackEvent(genderEvent);
                                    break;
                                }
                                default:
                                    break;
                            }
                        }

                        // Logs a purchase of quantity 1 at the price parsed as a BigDecimal.
                        com.appboy.Appboy.getInstance(App.getInstance()).logPurchase(purchaseInfo.getProductId(), purchaseInfo.getCurrencyCode(), new BigDecimal(purchaseInfo.getPrice()), 1, null);
                    } catch (NumberFormatException e) {
                        Timber.e(e);
                    }
                    // Runs after either full reporting or a parse failure, so later readers no
                    // longer get the profile cached before this purchase.
                    ProfileCache.INSTANCE.clear();
                }

                // consume the purchase once the billing client is ready
                Observable consumeRequest = billingRepo.initializer
                        .switchMapSingle(new ConsumeRequestMapper<>(purchasedItem.getPurchaseToken()))
                        .subscribeOn(SchedulerProvider.io())
                        .take(1L);
                // take(1) ends the stream after the first consume result from the initializer
                // switch, so a later initializer emission does not consume again; ignoreElements
                // keeps only completion or error.
                Completable consumed = billingRepo.withTimeout(consumeRequest).ignoreElements();
                // The ConsumeSuccess with the same token is emitted only after that completion, so
                // an error from the request skips it and travels downstream as an error.
                consumeResult = consumed.andThen(Single.just(new ConsumeResult.ConsumeSuccess(purchasedItem.getPurchaseToken())));
            } else {
                // Only the success and unknown statuses are handled; any other subtype ends in an
                // exception here.
                if (!(status instanceof PurchaseStatus.PurchaseUnknown)) {
                    throw new NoWhenBranchMatchedException();
                }
                // 6: billing response code ERROR
                consumeResult = Single.just(new ConsumeResult.ConsumeFailure(6));
            }
            // Both branches feed one ConsumeResult into NotifyConsumptionMapper, built with this
            // handler, and the single it returns becomes a one-item observable.
            result = consumeResult.flatMap(new NotifyConsumptionMapper<>(this)).toObservable();
        }
        return result;
    }

    public PurchaseResponseHandler(BillingRepository.PurchaseFlow purchaseFlow) {
        this.purchaseFlow = purchaseFlow;
    }
}
