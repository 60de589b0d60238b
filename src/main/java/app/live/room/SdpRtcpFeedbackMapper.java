package app.live.room;

import j2.c0.f;

import app.media2.PeerConnectionObservables;

import java.util.ArrayList;

import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

public final class SdpRtcpFeedbackMapper<T, R> implements q3.a.d0.j_2 {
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
            j2.y.d.i.b(str, "it.description");
            if (webRtcManager == null) {
                throw null;
            }
            String[] delimiters = {"\r\n"};
            String delimiter = delimiters[0];
            Iterable lines;
            if (delimiter.length() != 0) {
                lines = j2.c0.j_2.E(str, delimiter, false, 0);
            } else {
                Iterable ranges = j2.a.a.a.w0.m.l1.a.h(j2.c0.j_2.v(str, delimiters, 0, false, 0, 2));
                ArrayList parts = new ArrayList<>(q3.a.h0.a.H(ranges, 10));
                for (j2.a0.g range : (Iterable<j2.a0.g>) ranges) {
                    parts.add(j2.c0.j_2.M(str, range));
                }
                lines = parts;
            }
            ArrayList arrayList = new ArrayList();
            // Matches VP8 or H264 rtpmap lines at the 90000 clock rate. Group 1 holds the payload
            // type.
            f fVar = new f("a=rtpmap:(\\d+)\\s+(VP8|H264)/90000");
            for (String str2 : (Iterable<String>) lines) {
                // Only an exact "a=setup:active" line is rewritten. "actpass" or lines with extra
                // characters pass through unchanged.
                if (j2.y.d.i.a(str2, "a=setup:active")) {
                    arrayList.add("a=setup:passive");
                } else {
                    arrayList.add(str2);
                    j2.c0.d match = fVar.a(str2);
                    if (match != null) {
                        // The feedback line goes right after its rtpmap. For example, "a=rtpmap:96
                        // VP8/90000" is followed by "a=rtcp-fb:96 rrtr".
                        arrayList.add("a=rtcp-fb:" + (String) match.b().get(1) + " rrtr");
                    }
                }
            }
            // The rebuilt description keeps the original type and is applied to the peer
            // connection given at construction.
            return PeerConnectionObservables.setSessionDescription(this.peerConnection, new SessionDescription(sessionDescription.type, j2.u.f.u(arrayList, "\r\n", null, null, 0, "\r\n", null, 46)));
        } else {
            j2.y.d.i.j("it");
            throw null;
        }
    }
}
