/*
 * Holds one immutable snapshot of publisher statistics as twelve values, with value equality over
 * all of them. The constructor takes the values in a fixed order that equals, hashCode and
 * toString all follow. network is the only reference field and may be null. equals and hashCode
 * both treat a null network consistently.
 */
package app.media2;


import kotlin.jvm.internal.Intrinsics;

public final class PublisherStatsReport {
    public final long actualEncBitrate;

    public final long encodeUsagePercent;

    public final long encodingTime;

    public final long fpsInput;

    public final long fpsSent;

    public final long frameHeightSent;

    public final long frameWidthSent;

    public final long packetsLost;
    public final long bandWidth;

    public final long rtt;

    public final boolean videoEnabled;

    /**
     * Argument order matters: eleven of the twelve values are longs, so swapped arguments compile
     * silently.
     */
    public PublisherStatsReport(long packetsLost, long bandWidth, String network, boolean videoEnabled, long encodingTime, long rtt, long actualEncBitrate, long encodeUsagePercent, long fpsInput, long fpsSent, long frameWidthSent, long frameHeightSent) {
        
        this.packetsLost = packetsLost;
        this.bandWidth = bandWidth;
        this.network = network;
        this.videoEnabled = videoEnabled;
        this.encodingTime = encodingTime;
        this.rtt = rtt;
        this.actualEncBitrate = actualEncBitrate;
        this.encodeUsagePercent = encodeUsagePercent;
        this.fpsInput = fpsInput;
        this.fpsSent = fpsSent;
        this.frameWidthSent = frameWidthSent;
        this.frameHeightSent = frameHeightSent;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PublisherStatsReport) {
                PublisherStatsReport publisherStatsReport = (PublisherStatsReport) obj;
                // network is compared with a null-aware check; the other eleven fields are
                // compared with ==.
                if (this.packetsLost == publisherStatsReport.packetsLost && this.bandWidth == publisherStatsReport.bandWidth && Intrinsics.areEqual(this.network, publisherStatsReport.network) && this.videoEnabled == publisherStatsReport.videoEnabled && this.encodingTime == publisherStatsReport.encodingTime && this.rtt == publisherStatsReport.rtt && this.actualEncBitrate == publisherStatsReport.actualEncBitrate && this.encodeUsagePercent == publisherStatsReport.encodeUsagePercent && this.fpsInput == publisherStatsReport.fpsInput && this.fpsSent == publisherStatsReport.fpsSent && this.frameWidthSent == publisherStatsReport.frameWidthSent && this.frameHeightSent == publisherStatsReport.frameHeightSent) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields in constructor order with a multiplier of 31: packetsLost 2 and
        // bandWidth 3 give (3 + 2*31) * 31 = 2015. Later steps wrap around silently on int
        // overflow.
        int hashCode = (Long.hashCode(this.bandWidth) + (Long.hashCode(this.packetsLost) * 31)) * 31;
        String str = this.network;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        boolean enabled = this.videoEnabled;
        // videoEnabled adds 1 when true and 0 when false.
        int Intrinsics = 0;
        if (enabled) {
            Intrinsics = 1;
        }
        return Long.hashCode(this.frameHeightSent) + ((Long.hashCode(this.frameWidthSent) + ((Long.hashCode(this.fpsSent) + ((Long.hashCode(this.fpsInput) + ((Long.hashCode(this.encodeUsagePercent) + ((Long.hashCode(this.actualEncBitrate) + ((Long.hashCode(this.rtt) + ((Long.hashCode(this.encodingTime) + ((hashCode2 + Intrinsics) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("PublisherStatsReport(packetsLost=");
        sb.append(this.packetsLost);
        sb.append(", bandWidth=");
        sb.append(this.bandWidth);
        sb.append(", network=");
        sb.append(this.network);
        sb.append(", videoEnabled=");
        sb.append(this.videoEnabled);
        sb.append(", encodingTime=");
        sb.append(this.encodingTime);
        sb.append(", rtt=");
        sb.append(this.rtt);
        sb.append(", actualEncBitrate=");
        sb.append(this.actualEncBitrate);
        sb.append(", encodeUsagePercent=");
        sb.append(this.encodeUsagePercent);
        sb.append(", fpsInput=");
        sb.append(this.fpsInput);
        sb.append(", fpsSent=");
        sb.append(this.fpsSent);
        sb.append(", frameWidthSent=");
        sb.append(this.frameWidthSent);
        sb.append(", frameHeightSent=");
        return sb.append(this.frameHeightSent).append(")").toString();
    }

    /**
     * Assigned in the constructor like the other fields and placed third in equals, hashCode and
     * toString.
     */
    public final String network;

}
