/*
 * Creates one WebRTC peer connection per subscription and turns its callbacks into a stream of
 * PeerConnectionEvent values. subscribe builds an RTCConfiguration from the given ICE servers, the
 * options and whether the active network is metered. It then gives the factory an observer that
 * wraps the emitter. The observer's peerConnection is assigned once the factory returns, and a
 * disposer closes the connection when the subscription ends. A null connection from the factory
 * ends the stream with a MediaBrokerStateException instead.
 */
package app.live.room

import android.net.ConnectivityManager
import app.live.room.WebRtcManager.PeerConnectionEvent
import app.media.broker.socket.MediaBrokerStateException
import app.media2.PeerConnectionLogger
import app.media2.SessionConstants
import com.obbetra.bora.App
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Action
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import timber.log.Timber

class PeerConnectionSource(
    private val options: FactoryWithIceServersCombiner<*, *>,
    private val iceServers: List<PeerConnection.IceServer>,
    private val peerConnectionFactory: PeerConnectionFactory
) : ObservableOnSubscribe<PeerConnectionEvent> {
    override fun subscribe(subscriber: ObservableEmitter<PeerConnectionEvent>) {
        if (subscriber.isDisposed) {
            return
        }
        val connectivityManager =
            App.instance.getSystemService("connectivity") as ConnectivityManager
        // With no active network the connection is treated as unmetered, so the low-cost candidate
        // policy below applies.
        val metered = if (connectivityManager.activeNetworkInfo == null) {
            Timber.i("activeNetworkInfo is null")
            false
        } else {
            connectivityManager.isActiveNetworkMetered
        }
        val rtcConfig = PeerConnection.RTCConfiguration(emptyList())
        rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE
        rtcConfig.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE
        rtcConfig.iceServers = iceServers
        rtcConfig.iceCandidatePoolSize = 1
        rtcConfig.enableCpuOveruseDetection = false
        rtcConfig.disableLinkLocalNetworks = true
        rtcConfig.enableDtlsSrtp = !options.disableDtlsSrtp
        // On an unmetered network only low-cost networks are used for candidates
        if (!metered) {
            rtcConfig.candidateNetworkPolicy = PeerConnection.CandidateNetworkPolicy.LOW_COST
        }
        // The certificate comes from the shared WebRtcManager instance, so every connection built
        // here uses the same one.
        rtcConfig.certificate = WebRtcManager.INSTANCE.rtcCertificate
        rtcConfig.xlatPrefix = SessionConstants.XLAT_PREFIX
        rtcConfig.initAudioOnCreate = true
        val peerConnectionObserver = PeerConnectionObserver(subscriber)
        val result = peerConnectionFactory.createPeerConnection(rtcConfig, peerConnectionObserver)
        if (result != null) {
            peerConnectionObserver.peerConnection = result
            // The disposer is registered before the first onNext. If a subscriber disposes while
            // handling that event, the connection is still released. If the emitter is already
            // disposed, the connection is released at once.
            subscriber.setDisposable(
                Disposables.fromAction(
                    PeerConnectionDisposer(
                        result
                    )
                )
            )
            subscriber.onNext(PeerConnectionEvent.PeerConnectionCreated(result))
        } else {
            // No disposable is registered on this path, since there is no connection to release.
            subscriber.onError(MediaBrokerStateException())
        }
    }

    /**
     * Only added streams and ICE state changes become events here, and each event carries the
     * connection so subscribers can act on it directly.
     */
    internal class PeerConnectionObserver(private val subscriber: ObservableEmitter<PeerConnectionEvent>) :
        PeerConnectionLogger() {
        lateinit var peerConnection: PeerConnection

        override fun onAddStream(stream: MediaStream) {
            subscriber.onNext(
                PeerConnectionEvent.StreamAdded(
                    stream,
                    this.peerConnection
                )
            )
        }

        override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState) {
            subscriber.onNext(
                PeerConnectionEvent.IceConnectionStateChanged(
                    newState,
                    this.peerConnection
                )
            )
        }
    }

    /**
     * Wrapped by Disposables.fromAction, this runs on the first dispose only, so the connection is
     * disposed once.
     */
    internal class PeerConnectionDisposer(private val connection: PeerConnection) :
        Action {

        override fun run() {
            connection.dispose()
        }
    }
}
