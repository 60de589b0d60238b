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
import app.reactive.lifecycle.LifecycleEvent;
import app.reactive.scheduler.SchedulerProvider;
import app.live.event.message.ChatItem;
import app.live.event.message.TipMessageInfo;

public final class FreeStarClickListener implements View.OnClickListener {
    public final LiveRoomFragment fragment;

    public FreeStarClickListener(LiveRoomFragment liveRoomFragment) {
        this.fragment = liveRoomFragment;
    }

    /**
     * Sends a free star only while the send button is activated. Otherwise it shows the "not
     * activated yet" message, and only while the fragment is attached to an activity.
     */
    public final void onClick(View view) {
        LiveRoomFragment liveRoomFragment = this.fragment;
        ImageButton imageButton = LiveRoomFragment.getBinding(liveRoomFragment).sendFreeStarButton;
        j2.y.d.i.b(imageButton, "binding.sendFreeStarButton");
        if (imageButton.isActivated()) {
            // Ends with no request and no message when the room info has no participant or the
            // participant has no id.
            LiveRoomParticipantInfo participantInfo = j.h.a.d.f.n.t.b.y0(this.fragment.getEnterRoomInfo().roomInfo);
            if (participantInfo != null) {
                String participantId = participantInfo.getParticipantId();
                if (participantId != null) {
                    // The room id and participant id are read when the click happens. The block
                    // passed here logs the send success and plays the star animation.
                    q3.a.c completable = this.fragment.getLiveViewModel().liveRoomApi.sendFreeStar(this.fragment.getEnterRoomInfo().roomInfo.getRoomId(), participantId).i(q3.a.c.v(new q3.a.d0.a() {
                        @Override
                        public final void run() {
                            EventLogger logger = EventLogger.INSTANCE;
                            AnalyticsEvent event = AnalyticsEvent.LIVE_FREESTAR_SEND_SUCCESS;
                            EventParameter[] parameters = new EventParameter[2];
                            LiveRoomParticipantInfo participant = LiveRoomFragment.getHostViewModel(FreeStarClickListener.this.fragment).getHostSlot().getParticipant();
                            String hakunaId;
                            // An absent host participant or Hakuna id is logged as an empty host
                            // id, so the success event is still recorded.
                            if (participant == null || (hakunaId = participant.getHakunaId()) == null) {
                                hakunaId = "";
                            }
                            parameters[0] = new HostId(hakunaId);
                            long roomId = FreeStarClickListener.this.fragment.getEnterRoomInfo().roomInfo.getRoomId();
                            parameters[1] = new RoomId(roomId);
                            logger.logEvent(event, parameters);
                            // The view is shown before the image loads. It is hidden again only by
                            // the animation listener below.
                            ImageView animView = LiveRoomFragment.getBinding(FreeStarClickListener.this.fragment).sendFreeStarAnim;
                            animView.setVisibility(View.VISIBLE);
                            // Play the animation once its image is loaded and hide the view when it stops
                            LiveRoomFragment.getBinding(FreeStarClickListener.this.fragment).sendFreeStarAnim.setOnFinalImageSetListener(new BaseDraweeView.OnFinalImageSetListener() {
                                @Override
                                public void onFinalImageSet() {
                                    // The listener is set before the animation starts so that its
                                    // end is always caught, and the view is hidden once it stops.
                                    LiveRoomFragment.getBinding(FreeStarClickListener.this.fragment).sendFreeStarAnim.setAnimationListener(new j.g.n0.a.c.c() {
                                        @Override
                                        public void c(j.g.n0.a.c.a drawable) {
                                            ImageView stoppedView = LiveRoomFragment.getBinding(FreeStarClickListener.this.fragment).sendFreeStarAnim;
                                            stoppedView.setVisibility(View.GONE);
                                        }
                                    });
                                    j.g.m0.k.c draweeView = LiveRoomFragment.getBinding(FreeStarClickListener.this.fragment).sendFreeStarAnim;
                                    j.g.m0.i.a controller = draweeView.getController();
                                    // If the image has no controller or no animatable yet, nothing
                                    // is started.
                                    if (controller != null) {
                                        Animatable animatable = controller.d();
                                        if (animatable != null) {
                                            animatable.start();
                                        }
                                    }
                                }
                            });
                        }
                    }).G(SchedulerProvider.mainThread()));
                    j2.y.d.i.b(completable, "liveViewModel.liveRoomAp…())\n                    )");
                    // The request is paired with the fragment's DESTROY_VIEW signal. The block
                    // below updates the room state and posts a chat tip, and ErrorHandler receives
                    // failures.
                    j.h.a.d.f.n.t.b.s(completable, this.fragment.getLifecycleSignal(LifecycleEvent.DESTROY_VIEW)).z(SchedulerProvider.mainThread()).E(new q3.a.d0.a() {
                        @Override
                        public final void run() {
                            LiveRoomFragment liveRoomFragment = FreeStarClickListener.this.fragment;
                            // Mask 1007 is 0b1111101111, with every bit set except bit 4. The copy
                            // keeps every field except the fifth, which becomes false.
                            EnterRoomInfo info = EnterRoomInfo.copy$default(liveRoomFragment.getEnterRoomInfo(), null, 0L, false, null, false, 0, null, null, null, null, 1007);
                            // Both the binding and the field get the same copy, so the UI and
                            // later getEnterRoomInfo() reads agree.
                            LiveRoomFragment.getBinding(FreeStarClickListener.this.fragment).setEnterRoomInfo(info);
                            liveRoomFragment.enterRoomInfo = info;
                            Context activity = FreeStarClickListener.this.fragment.getActivity();
                            // The tip text needs a Context, so the chat message is skipped while
                            // the fragment is detached.
                            if (activity != null) {
                                q3.a.l0.c<ChatItem> chatItemSubject = FreeStarClickListener.this.fragment.chatItemSubject;
                                ViewerTipType type = ViewerTipType.FREE_STAR;
                                String message = activity.getString(type.getMessage());
                                chatItemSubject.f(new TipMessageInfo(type, message, null));
                            }
                        }
                    }, ErrorHandler.INSTANCE);
                    return;
                }
                return;
            }
            return;
        }
        l3.o.d.b activity = liveRoomFragment.getActivity();
        if (activity != null) {
            j.h.a.d.f.n.t.b.M1(activity, R.string.send_free_star_is_not_activated_not_yet, 0, 2);
        }
    }
}
