/*
 * Handles one successful gift send. It records the success as an analytics event and as two
 * tracking events, and logs a gift-send event with the room entry info and the receiver. It then
 * applies the response's diamonds to the cached profile, may schedule the app review popup, and
 * shows a confirmation toast. The constructor captures the request context, so one instance
 * belongs to one send.
 */
package app.gift.progress;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.galtedor.bora.api.client.model.DiamondGiftRequest;
import com.galtedor.bora.api.client.model.DiamondGiftResponse;
import com.galtedor.bora.api.client.model.GiftProductInfo;
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.common.analysis.firebase.parameters.Gift;
import com.obbetra.bora.common.analysis.firebase.parameters.Initiator;
import com.obbetra.bora.common.analysis.firebase.parameters.LongPrice;
import com.obbetra.bora.common.analysis.firebase.parameters.Target;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.ui.gift.GiftListDialogFragment;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import app.analytics.live.AnalyticsEvent.GiftSendSuccess;
import app.core.common.base.analytics.tracking.TrackingCode;
import app.feature.streams.ProfileCache;
import app.feature.streams.ReceivedStarsApplier;
import app.review.prompt.ReviewPreferences;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class GiftSendSuccessConsumer implements Consumer<DiamondGiftResponse> {
    public final GiftListDialogFragment fragment;
    public final Initiator initiator;
    public final Target target;
    public final GiftProductInfo product;
    public final LiveRoomParticipantInfo participant;
    public final DiamondGiftRequest request;

    @Override
    public void accept(DiamondGiftResponse response) {
        Timber.d("send success: " + response);
        // The event carries the initiator, the target, the gift's item id and its price as a long.
        EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.LIVE_GIFT_SEND_SUCCESS, initiator, target,
                new Gift(product.getItemId()), new LongPrice(product.getPrice()));

        // The net and unique events are built the same way and sent separately. Each is tagged
        // with the logged-in user's id, both as a callback parameter and as a partner parameter.
        AdjustEvent netEvent = new AdjustEvent(TrackingCode.BOTH_GIFT_SEND_NET.code);
        netEvent.addCallbackParameter("hakunaId", LoginManager.INSTANCE.getHakunaId());
        netEvent.addPartnerParameter("external_id", LoginManager.INSTANCE.getHakunaId());
        Adjust.trackEvent(netEvent);

        AdjustEvent uniqueEvent = new AdjustEvent(TrackingCode.BOTH_GIFT_SEND_UNIQUE.code);
        uniqueEvent.addCallbackParameter("hakunaId", LoginManager.INSTANCE.getHakunaId());
        uniqueEvent.addPartnerParameter("external_id", LoginManager.INSTANCE.getHakunaId());
        Adjust.trackEvent(uniqueEvent);

        // The receiver id comes from the participant passed in, not from the target parameter.
        new GiftSendSuccess(fragment.getSlotViewModel().getEnterInfo(), initiator,
                target, participant.getHakunaId(), product).track();

        long diamonds = response.getDiamonds();
        // The diamond count from the response is passed to the profile cache wrapped in an
        // applier.
        ProfileCache.INSTANCE.updateProfileResponse(new ReceivedStarsApplier(diamonds));

        // Schedule the app review popup once enough live joins were counted and none is scheduled yet
        ReviewPreferences appReview = fragment.reviewPreferences;
        // The join count defaults to 0 when absent, so scheduling needs at least four counted
        // joins. The mere presence of the schedule key blocks rescheduling, whatever its value.
        // apply writes the timestamp asynchronously.
        if (appReview.preferences.getInt("app_review_live_join_count", 0) >= 4
                && !appReview.preferences.contains("AppReview::appReviewPopupScheduledAt")) {
            SharedPreferences.Editor editor = appReview.preferences.edit();
            editor.putLong("AppReview::appReviewPopupScheduledAt", System.currentTimeMillis());
            editor.apply();
        }

        FragmentActivity activity = fragment.getActivity();
        // The toast needs an activity, so it is skipped when the fragment is detached.
        if (activity != null) {
            String message;
            // A request with a message gets the voice gift toast; otherwise the toast names the
            // product.
            if (request.getMessage() != null) {
                message = fragment.getString(R.string.send_gift_success_toast_voice_gift);
            } else {
                message = fragment.getString(R.string.send_gift_success_toast, product.getDisplayName());
            }
            shared.helper.android.data.format.common.util.FormatUtils.showToast(activity, message);
        }
    }

    public GiftSendSuccessConsumer(GiftListDialogFragment fragment, Initiator initiator, Target target,
            GiftProductInfo product, LiveRoomParticipantInfo participant, DiamondGiftRequest request) {
        this.fragment = fragment;
        this.initiator = initiator;
        this.target = target;
        this.product = product;
        this.participant = participant;
        this.request = request;
    }
}
