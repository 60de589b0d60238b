/*
 * Handles the room info emitted once a live room has been created: it clears the private follower
 * selection, hands the fragment's overlay renderer to the slot store, requests navigation to the
 * room, and then records the start. Tracking goes out as two Adjust events, then one Firebase
 * LIVE_START event, then a LiveStartTracker send. Parameters that depend on the request are read
 * from the request given at construction, not from the emitted room info.
 */
package app.live.audience;

import com.adjust.sdk.AdjustEvent;
import app.core.common.base.analytics.tracking.TrackingCode;
import com.app.client.common.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import com.app.client.common.analytics.tracking.live.LiveStartTracker;
import app.feature.streams.FaceBeautyStreams;
import com.app.client.common.feature.device.AutoBeautySupport;
import app.face.BeautyEffect;
import app.ui.slot.SlotLayout;
import app.live.room.LiveOverlayHolder;
import app.live.room.SlotStore;
import app.ui.common.RoomNavigationRequest;
import app.ui.common.RoomNavigationViewModel;
import com.galtedor.bora.api.client.model.LiveRoomCreateRequest;
import com.obbetra.bora.common.analysis.firebase.parameters.CameraOn;
import com.obbetra.bora.common.analysis.firebase.parameters.EffectName;
import com.obbetra.bora.common.analysis.firebase.parameters.EventParameter;
import com.obbetra.bora.common.analysis.firebase.parameters.FaceBeautyAuto;
import com.obbetra.bora.common.analysis.firebase.parameters.FaceBeautyValue;
import com.obbetra.bora.common.analysis.firebase.parameters.GreetOn;
import com.obbetra.bora.common.analysis.firebase.parameters.GuestSlotCount;
import com.obbetra.bora.common.analysis.firebase.parameters.Keyword;
import com.obbetra.bora.common.analysis.firebase.parameters.PrivateCount;
import com.obbetra.bora.common.analysis.firebase.parameters.PrivateOn;
import com.obbetra.bora.common.analysis.firebase.parameters.RoomId;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.ui.live.model.EnterRoomInfo;
import com.obbetra.bora.ui.main.start.StartLiveFragment;

import io.reactivex.functions.Consumer;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import java.util.List;

/**
 * 생성된 방으로 이동하고, 라이브 시작 이벤트를 Adjust 와 Firebase 에 기록한다.
 */
public final class LiveRoomStartConsumer<T> implements Consumer {
	public final StartLiveFragment fragment;
	public final LiveRoomCreateRequest request;

	public LiveRoomStartConsumer(StartLiveFragment fragment,
			LiveRoomCreateRequest request) {
		this.fragment = fragment;
		this.request = request;
	}

	@Override
	public final void accept(Object it) {
		EnterRoomInfo info = (EnterRoomInfo) it;
		Timber.Forest forest = Timber.Forest;
		// Private room followers are reset to an empty list once the room exists.
		StartLiveFragment.getViewModelOf(this.fragment).setPrivateRoomFollowers(EmptyList.INSTANCE);
		LiveOverlayHolder renderer = this.fragment.renderer;
		// The renderer moves to the slot store under the user's own id, and the fragment's
		// reference is cleared so the fragment no longer holds it; with no renderer, nothing is
		// stored.
		if(renderer != null) {
			fragment.getParentInterface(SlotStore.class).put(info.myId , renderer);
			this.fragment.renderer = null;
		}

		RoomNavigationViewModel navigationViewModel = k3.a.a.b.a.X(fragment.requireActivity()).a(RoomNavigationViewModel.class);
		// Navigation is requested before any tracking, so an exception further down, such as an
		// unknown slot layout, does not undo the navigation request.
		navigationViewModel.navigate(new RoomNavigationRequest.CreateRequest(info));

		TrackingCode netCode = TrackingCode.LIVE_START_NET;
		forest = Timber.Forest;
		// The net and unique Adjust events are each built from their tracking token and tagged
		// with the user's hakunaId as a callback parameter.
		AdjustEvent netEvent = new AdjustEvent(netCode.token);
		netEvent.addCallbackParameter("hakunaId", LoginManager.INSTANCE.getHakunaId());
		j.d.b.a.a.U(LoginManager.INSTANCE, netEvent, "external_id", netEvent);
		TrackingCode uniqueCode = TrackingCode.LIVE_START_UNIQUE;
		forest = Timber.Forest;
		AdjustEvent uniqueEvent = new AdjustEvent(uniqueCode.token);
		uniqueEvent.addCallbackParameter("hakunaId", LoginManager.INSTANCE.getHakunaId());
		j.d.b.a.a.U(LoginManager.INSTANCE, uniqueEvent, "external_id", uniqueEvent);

		// Indexes 0 to 6 hold the fixed parameters; the optional keyword and the beauty parameters
		// are appended to the list built from this array.
		EventParameter[] parameters = new EventParameter[7];
		long roomId = info.liveRoom.getRoomId();
		parameters[0] = new RoomId(roomId);
		BeautyEffect currentEffect = FaceBeautyStreams.getCurrentEffect();
		parameters[1] = new EffectName(currentEffect);
		boolean cameraOn = request.getCameraOn();
		parameters[2] = new CameraOn(cameraOn);
		String welcomeMessage = request.getWelcomeMessage();
		// A null or empty welcome message counts as greeting off; any non-empty text, even a
		// single space, turns it on.
		boolean noWelcomeMessage = welcomeMessage == null || welcomeMessage.length() == 0;
		parameters[3] = new GreetOn(!noWelcomeMessage);
		boolean privateRoom = Intrinsics.areEqual(request.getPrivateRoom(), Boolean.TRUE);
		parameters[4] = new PrivateOn(privateRoom);
		List<String> invitedUserHakunaIds = request.getInvitedUserHakunaIds();
		// With no invited list the logged count is 0; otherwise it is the list size, so three ids
		// give 3.
		long invitedCount = invitedUserHakunaIds != null ? invitedUserHakunaIds.size() : 0L;
		parameters[5] = new PrivateCount(invitedCount);
		String slotLayoutValue = request.getSlotLayout();
		SlotLayout slotLayout;
		// The request's slot layout string selects the enum whose guest count is logged; any other
		// string throws IllegalStateException, which ends accept before the Firebase event and the
		// LiveStartTracker are sent.
		switch (slotLayoutValue) {
			case "SLOT_LAYOUT_NO_GUEST":
				slotLayout = SlotLayout.NO_GUEST;
				break;
			case "SLOT_LAYOUT_TWO_GUEST":
				slotLayout = SlotLayout.TWO_GUEST;
				break;
			case "SLOT_LAYOUT_ONE_GUEST":
				slotLayout = SlotLayout.ONE_GUEST;
				break;
			case "SLOT_LAYOUT_THREE_GUEST":
				slotLayout = SlotLayout.THREE_GUEST;
				break;
			default:
				// 알 수 없는 슬롯 레이아웃 값
				throw new IllegalStateException();
		}
		long guestCount = slotLayout.getGuestCount();
		parameters[6] = new GuestSlotCount(guestCount);
		List list = q3.a.h0.a.Y2(parameters);
		String keywordId = request.getKeywordId();
		if (keywordId != null) {
			list.add(new Keyword(keywordId));
		}
		// Auto beauty is logged as true only when the device supports it and the current beauty
		// mode is AUTO.
		boolean autoBeauty = AutoBeautySupport.isSupported() && FaceBeautyStreams.getBeautyMode() == BeautyEffect.AUTO;
		list.add(new FaceBeautyAuto(autoBeauty));
		// Each beauty level is multiplied by 100 before C3 produces the logged long, so a level of
		// 0.35 becomes 35.0 first.
		long eyeValue = q3.a.h0.a.C3(fragment.getBeautySettings().getEyeLevel() * 100.0F);
		list.add(new FaceBeautyValue(BeautyEffect.EYE, eyeValue));
		long cheekValue = q3.a.h0.a.C3(fragment.getBeautySettings().getCheekLevel() * 100.0F);
		list.add(new FaceBeautyValue(BeautyEffect.CHEEK, cheekValue));
		long jawValue = q3.a.h0.a.C3(fragment.getBeautySettings().getJawLevel() * 100.0F);
		list.add(new FaceBeautyValue(BeautyEffect.JAW, jawValue));
		long chinValue = q3.a.h0.a.C3(fragment.getBeautySettings().getChinLevel() * 100.0F);
		list.add(new FaceBeautyValue(BeautyEffect.CHIN, chinValue));
		EventLogger.Companion.logEvent(AnalyticsEvent.LIVE_START, list);
		new LiveStartTracker(info).send();
	}
}
