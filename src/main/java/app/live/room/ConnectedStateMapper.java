/*
 * Rx mapper from a connection flag to the Boolean stream that replaces it. It holds the fragment
 * and publisher state it was built with so that VideoFrameGate can reach them.
 */
package app.live.room;

import app.live.event.message.MediaPublisherState;

import com.obbetra.bora.ui.live.LiveRoomFragment;

/**
 * Maps the connection flag to a stream. true follows observeConnected through VideoFrameGate, and
 * false is handed to io.reactivex.Observable.N unchanged.
 */
public final class ConnectedStateMapper implements io.reactivex.functions.Function<Boolean, io.reactivex.Observable<Boolean>> {
    public ConnectedStateMapper(LiveRoomFragment liveRoomFragment, MediaPublisherState mediaPublisherState) {
        this.fragment = liveRoomFragment;
        this.viewModel = mediaPublisherState;
    }

    @Override
    public final io.reactivex.Observable<Boolean> apply(Boolean o) {
        Boolean connected = (Boolean) o;
        io.reactivex.Observable videoFrameFlow;
        if (connected != null) {
            if (connected.booleanValue()) {
                // Each emission of observeConnected goes through a new VideoFrameGate, which is
                // given this mapper and the incoming flag. Because this is switchMap, the previous
                // inner stream is dropped whenever observeConnected emits again.
                videoFrameFlow = this.viewModel.observeConnected().switchMap(new VideoFrameGate<>(this, connected));
            } else {
                videoFrameFlow = io.reactivex.Observable.just(connected);
            }
            return videoFrameFlow;
        }
        // A null flag throws instead of being mapped, so upstream must not emit null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "connected");
        throw null;
    }

    /**
     * This class does not read fragment itself; VideoFrameGate reaches it through the mapper
     * instance passed to it.
     */
    public final LiveRoomFragment fragment;
    public final MediaPublisherState viewModel;
}
