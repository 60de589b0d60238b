package app.live.room;

import app.live.event.message.MediaPublisherState;

import com.obbetra.bora.ui.live.LiveRoomFragment;

/**
 * Maps the connection flag to a stream. true follows observeConnected through VideoFrameGate, and
 * false is handed to q3.a.p.N unchanged.
 */
public final class ConnectedStateMapper<T, R> implements q3.a.d0.j_2 {
    public ConnectedStateMapper(LiveRoomFragment liveRoomFragment, MediaPublisherState mediaPublisherState) {
        this.fragment = liveRoomFragment;
        this.viewModel = mediaPublisherState;
    }

    @Override
    public final Object apply(Object o) {
        Boolean connected = (Boolean) o;
        q3.a.p videoFrameFlow;
        // A null flag ends in an exception instead of a stream.
        if (connected != null) {
            if (connected.booleanValue()) {
                videoFrameFlow = this.viewModel.observeConnected().d0(new VideoFrameGate<>(this, connected));
            } else {
                videoFrameFlow = q3.a.p.N(connected);
            }
            return videoFrameFlow;
        }
        j2.y.d.i.j("connected");
        throw null;
    }

    public final LiveRoomFragment fragment;
    public final MediaPublisherState viewModel;
}
