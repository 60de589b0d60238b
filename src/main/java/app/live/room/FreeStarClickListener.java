/*
 * Handles taps on the live room's free-star button. When the button is activated, it sends a free
 * star to the room's host through the view model's room API. After the call succeeds, it logs an
 * analytics event and plays a one-shot animation on the main thread, then marks the free star as
 * used in the fragment and its binding and posts a tip into the chat stream. When the button is
 * not activated, it only shows a toast.
 */
package app.live.room;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.base.widget.BaseDraweeView;
import com.obbetra.bora.common.analysis.firebase.parameters.EventParameter;
import com.obbetra.bora.common.analysis.firebase.parameters.HostId;
import com.obbetra.bora.common.analysis.firebase.parameters.RoomId;
import com.obbetra.bora.common.analysis.firebase.parameters.ViewerTipType;
import com.obbetra.bora.ui.live.LiveRoomFragment;
import com.obbetra.bora.ui.live.model.EnterRoomInfo;
import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2;
import app.shared.base.reactive.android.schedulers.SchedulerProvider;
import app.live.event.message.ChatItem;
import app.live.event.message.TipMessageInfo;

public final class FreeStarClickListener implements View.OnClickListener {
    /**
     * The live room whose binding, view models, enter info and chat subject every step below reads
     * or writes.
     */
    public final LiveRoomFragment fragment;

    public FreeStarClickListener(LiveRoomFragment liveRoomFragment) {
        this.fragment = liveRoomFragment;
    }

    /**
     * The view argument is not used; the binding's activated flag on the button decides between
     * sending and showing the toast.
     */
    public final void onClick(View view) {
        LiveRoomFragment liveRoomFragment = this.fragment;
        ImageButton imageButton = LiveRoomFragment.getBinding(liveRoomFragment).sendFreeStarButton;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageButton, "binding.sendFreeStarButton");
        if (imageButton.isActivated()) {
            // The host is looked up from the enter info's room data; with no host or no
            // participant id, the tap does nothing, with no toast and no error.
            LiveRoomParticipantInfo participantInfo = shared.helper.android.data.format.common.util.FormatUtils.getHostParticipant(this.fragment.getEnterRoomInfo().roomInfo);
            if (participantInfo != null) {
                String participantId = participantInfo.getParticipantId();
                if (participantId != null) {
                    // andThen runs the logging and animation action only after sendFreeStar
                    // completes; if the request fails, the action is skipped and the error goes to
                    // the subscriber's error callback. subscribeOn puts just this action on the
                    // main thread, since it touches views.
                    io.reactivex.Completable completable = this.fragment.getLiveViewModel().liveRoomApi.sendFreeStar(this.fragment.getEnterRoomInfo().roomInfo.getRoomId(), participantId).andThen(io.reactivex.Completable.fromAction(new io.reactivex.functions.Action() {
                        @Override
                        public final void run() {
                            EventLogger logger = EventLogger.INSTANCE;
                            AnalyticsEvent event = AnalyticsEvent.LIVE_FREESTAR_SEND_SUCCESS;
                            EventParameter[] parameters = new EventParameter[2];
                            // The logged host id comes from the host view model, not from the
                            // participant used for the request; when either is missing, an empty
                            // string is logged.
                            LiveRoomParticipantInfo participant = LiveRoomFragment.getHostViewModel(FreeStarClickListener.this.fragment).getHost().getParticipant();
                            String hakunaId;
                            if (participant == null || (hakunaId = participant.getHakunaId()) == null) {
                                hakunaId = "";
                            }
                            parameters[0] = new HostId(hakunaId);
                            long roomId = FreeStarClickListener.this.fragment.getEnterRoomInfo().roomInfo.getRoomId();
                            parameters[1] = new RoomId(roomId);
                            logger.logEvent(event, parameters);
                            // The view is shown here and hidden again in onAnimationStop below, so
                            // it stays visible from the send until the animation stops.
                            ImageView animView = LiveRoomFragment.getBinding(FreeStarClickListener.this.fragment).sendFreeStarAnim;
                            animView.setVisibility(View.VISIBLE);
                            // Play the animation once its image is loaded and hide the view when it stops
                            LiveRoomFragment.getBinding(FreeStarClickListener.this.fragment).sendFreeStarAnim.setOnFinalImageSetListener(new BaseDraweeView.FinalImageSetListener() {
                                @Override
                                public void onFinalImageSet() {
                                    // The stop listener is registered before start() so that the
                                    // stop of this run is observed.
                                    LiveRoomFragment.getBinding(FreeStarClickListener.this.fragment).sendFreeStarAnim.setAnimationListener(new com.facebook.fresco.animation.drawable.BaseAnimationListener() {
                                        @Override
                                        public void onAnimationStop(com.facebook.fresco.animation.drawable.AnimatedDrawable2 drawable) {
                                            ImageView stoppedView = LiveRoomFragment.getBinding(FreeStarClickListener.this.fragment).sendFreeStarAnim;
                                            stoppedView.setVisibility(View.GONE);
                                        }
                                    });
                                    // Start is skipped when the controller or its animatable is
                                    // not present.
                                    com.facebook.drawee.view.DraweeView draweeView = LiveRoomFragment.getBinding(FreeStarClickListener.this.fragment).sendFreeStarAnim;
                                    com.facebook.drawee.interfaces.DraweeController controller = draweeView.getController();
                                    if (controller != null) {
                                        Animatable animatable = controller.getAnimatable();
                                        if (animatable != null) {
                                            animatable.start();
                                        }
                                    }
                                }
                            });
                        }
                    }).subscribeOn(SchedulerProvider.mainThread()));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(completable, "liveViewModel.liveRoomAp…())\n                    )");
                    // bindUntil ties the chain to the fragment's DESTROY_VIEW signal, and
                    // observeOn brings the completion callback to the main thread, where the
                    // binding is updated; ErrorHandler receives failures.
                    shared.helper.android.data.format.common.util.FormatUtils.bindUntil(completable, this.fragment.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)).observeOn(SchedulerProvider.mainThread()).subscribe(new io.reactivex.functions.Action() {
                        @Override
                        public final void run() {
                            LiveRoomFragment liveRoomFragment = FreeStarClickListener.this.fragment;
                            // The copy keeps every field except the fifth (isFreeStarAvailable),
                            // which becomes false.
                            EnterRoomInfo current = liveRoomFragment.getEnterRoomInfo();
                            EnterRoomInfo info = current.copy(current.roomInfo, current.elapsedMillis, current.isHost, current.myId, false, current.liveBoostConsumableCount, current.entranceEffectId, current.playItems, current.hostUserInfo, current.enterFrom);
                            // The binding and the fragment get the same copy, so the layout and
                            // the stored enter info both hold the spent state.
                            LiveRoomFragment.getBinding(FreeStarClickListener.this.fragment).setEnterRoomInfo(info);
                            liveRoomFragment.setEnterInfo(info);
                            Context activity = FreeStarClickListener.this.fragment.getActivity();
                            // The tip needs a context for its string; without an activity, the
                            // chat message is skipped, but the state update above still applies.
                            if (activity != null) {
                                io.reactivex.subjects.Subject<ChatItem> chatItemSubject = FreeStarClickListener.this.fragment.chatItemSubject;
                                ViewerTipType type = ViewerTipType.FREE_STAR;
                                String message = activity.getString(type.getMessage());
                                // The tip is pushed to the fragment's chat item subject, with its
                                // text resolved from the FREE_STAR message resource.
                                chatItemSubject.onNext(new TipMessageInfo(type, message, null));
                            }
                        }
                    }, ErrorHandler.INSTANCE);
                    return;
                }
                return;
            }
            return;
        }
        // Inactive button: only a toast is shown, and only when the fragment is still attached to
        // an activity.
        androidx.fragment.app.FragmentActivity activity = liveRoomFragment.getActivity();
        if (activity != null) {
            shared.helper.android.data.format.common.util.FormatUtils.showToast(activity, R.string.send_free_star_is_not_activated_not_yet);
        }
    }
}
