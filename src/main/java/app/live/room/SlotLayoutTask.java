/*
 * Places a media publisher's video in its slot on screen. It subscribes the fragment to the
 * publisher and works out the slot's proportional bounds from the slot layout. When publishing, it
 * sends an output size to the presenter, and it sets the renderer overlay to those bounds.
 */
package app.live.room;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Size;

import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo;
import com.galtedor.bora.api.client.model.ResolutionInfo;
import com.galtedor.bora.api.client.model.VideoStreamInfo;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.live.event.message.LiveAppState;
import app.live.event.message.MediaPublisherState;
import app.ui.slot.SlotLayout;
import app.ui.slot.SlotProportion;
import app.databinding.VideoSizeConfig;

public final class SlotLayoutTask implements Runnable {
    public final MediaPublisherState publisherState;
    public final LiveRoomPublisherSlotInfo slotInfo;
    public final LiveRoomFragment fragment;

    public SlotLayoutTask(MediaPublisherState publisherState, LiveRoomPublisherSlotInfo slotInfo, LiveRoomFragment fragment, LiveAppState appState) {
        this.publisherState = publisherState;
        this.slotInfo = slotInfo;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Subscription happens first and unconditionally, so it still runs when later steps stop
        // for a missing activity, resources, configuration or slot.
        LiveRoomFragment.subscribeToPublisher(this.fragment, this.publisherState);
        int slot = this.slotInfo.getSlot();
        SlotLayout slotLayout = this.fragment.getMessageList().getSlotLayout();
        Activity activity = fragment.getActivity();
        if (activity != null) {
            Resources resources = activity.getResources();
            if (resources != null) {
                Configuration configuration = resources.getConfiguration();
                if (configuration != null) {
                    // The flag is true when the layout direction is right-to-left (value 1),
                    // letting slotFor account for mirrored layouts. A null result means the slot
                    // has no place in this layout, and nothing more is done.
                    SlotProportion slotProportion = slotLayout.slotFor(slot, configuration.getLayoutDirection() == 1);
                    if (slotProportion != null) {
                        if (publisherState.isPublishing()) {
                            VideoStreamInfo streamInfo = LoginManager.INSTANCE.getVideoStreamInfo();
                            // The resolution is looked up by slot and layout name in the login's
                            // video stream info. When either is missing, the default profile's
                            // preview size is used; for example, a 720 by 1280 entry gives
                            // Size(720, 1280).
                            ResolutionInfo resolutionInfo = streamInfo != null ? com.obbetra.bora.util.ViewExtensionsKt.resolutionFor(streamInfo, slot, slotLayout.layoutName) : null;
                            Size size = resolutionInfo != null ? new Size(resolutionInfo.getWidth(), resolutionInfo.getHeight()) : VideoSizeConfig.defaultProfile.get().previewSize;
                            LiveRoomPresenter presenter = (LiveRoomPresenter) fragment.presenterDelegate.getValue();
                            int width = size.getWidth();
                            int height = size.getHeight();
                            // Only a publishing state pushes a size; other states leave the
                            // presenter's output size as it was.
                            presenter.outputSizeSubject.onNext(new Size(width, height));
                        }
                        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
                        publisherState.getStreamId();
                        publisherState.isAudioEnabled();
                        publisherState.isPublishing();
                        LiveOverlayHolder overlayHolder = fragment.findRenderer(publisherState);
                        // With no renderer found for this publisher, the bounds are skipped.
                        // Otherwise the overlay frame takes left, top, right and bottom from the
                        // slot proportion.
                        if (overlayHolder != null) {
                            float left = slotProportion.left;
                            float top = slotProportion.top;
                            float right = slotProportion.right;
                            float bottom = slotProportion.bottom;
                            overlayHolder.obtainOverlay().setFrameBounds(left, top, right, bottom);
                        }
                    }
                }
            }
        }
    }
}
