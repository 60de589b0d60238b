/*
 * Rewrites a local session description before it is applied to a WebRTC peer connection. The SDP
 * text is split on CRLF and copied line by line, and an active DTLS setup line is swapped for
 * passive. A VP8 or H264 rtpmap line at 90000 Hz is followed by an extra RRTR feedback line for
 * its payload type. The lines are joined again with CRLF, and a trailing CRLF is added. The mapper
 * returns the result of observeSetLocalDescription for the rebuilt description, which keeps the
 * original type.
 */
package app.live.room;

import kotlin.text.Regex;

import app.media2.PeerConnectionObservables;

import java.util.ArrayList;

import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

public final class SdpRtcpFeedbackMapper<T, R> implements io.reactivex.functions.Function {
    public final PeerConnection peerConnection;

    public SdpRtcpFeedbackMapper(PeerConnection peerConnection) {
        this.peerConnection = peerConnection;
    }

    // Switches the DTLS setup role to passive and adds RRTR feedback for VP8/H264 payloads.
    @Override
    public Object apply(Object obj) {
        SessionDescription sessionDescription = (SessionDescription) obj;
        if (sessionDescription != null) {
            WebRtcManager webRtcManager = WebRtcManager.INSTANCE;
            String str = sessionDescription.description;
            if (webRtcManager == null) {
                throw null;
            }
            String[] delimiters = {"\r\n"};
            String delimiter = delimiters[0];
            Iterable lines;
            // The delimiter is fixed and non-empty, so this plain split branch is the one taken.
            if (delimiter.length() != 0) {
                lines = kotlin.text.StringsKt.split(str, new String[]{delimiter}, false, 0);
            } else {
                Iterable ranges = kotlin.sequences.SequencesKt.asIterable(kotlin.text.StringsKt.splitToSequence(str, delimiters, false, 0));
                ArrayList parts = new ArrayList<>();
                for (String range : (Iterable<String>) ranges) {
                    parts.add(range);
                }
                lines = parts;
            }
            ArrayList arrayList = new ArrayList();
            // Group 1 captures the payload type. For example, a=rtpmap:96 VP8/90000 yields 96, and
            // a=rtcp-fb:96 rrtr is inserted right after that line.
            Regex fVar = new Regex("a=rtpmap:(\\d+)\\s+(VP8|H264)/90000");
            for (String str2 : (Iterable<String>) lines) {
                // Uses exact string equality, so a setup line with extra characters is copied
                // unchanged.
                if (kotlin.jvm.internal.Intrinsics.areEqual(str2, "a=setup:active")) {
                    arrayList.add("a=setup:passive");
                } else {
                    arrayList.add(str2);
                    kotlin.text.MatchResult match = fVar.find(str2, 0);
                    if (match != null) {
                        arrayList.add("a=rtcp-fb:" + (String) match.getGroupValues().get(1) + " rrtr");
                    }
                }
            }
            // The postfix argument ends the rebuilt SDP with a CRLF after the last line.
            return PeerConnectionObservables.observeSetLocalDescription(this.peerConnection, new SessionDescription(sessionDescription.type, kotlin.collections.CollectionsKt.joinToString(arrayList, "\r\n", "", "", -1, "\r\n", null)));
        } else {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "it");
            throw null;
        }
    }
}
