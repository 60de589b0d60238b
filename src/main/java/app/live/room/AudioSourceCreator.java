/*
 * Mapping function that turns a PeerConnectionFactory into a WebRTC AudioSource. The shared
 * INSTANCE holds no state, so one object can serve every stream.
 */
package app.live.room;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import org.webrtc.AudioSource;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnectionFactory;

public final class AudioSourceCreator<T, R> implements Function<PeerConnectionFactory, AudioSource> {
    public static final AudioSourceCreator INSTANCE = new AudioSourceCreator();

    @Override
    public final AudioSource apply(PeerConnectionFactory peerConnectionFactory) {
        Intrinsics.checkParameterIsNotNull(peerConnectionFactory, "it");
        // An empty MediaConstraints object supplies no audio constraints to the factory.
        return peerConnectionFactory.createAudioSource(new MediaConstraints());
    }
}
