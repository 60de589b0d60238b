/*
 * Groups per-publisher measurements, each kept in its own SampleStats, next to a network label and
 * a packet-loss count. All SampleStats fields are final and created with the object, so they are
 * never null. network and packetsLost are plain mutable fields. toString prints only packetsLost,
 * bandWidth, rtt, encodingTime, radioModeCount and network; the other SampleStats are left out.
 */
package app.media2;


public final class PublisherStats {
    public final SampleStats audioLevel = new SampleStats();
    public final SampleStats bandWidth = new SampleStats();
    public final SampleStats bitrate = new SampleStats();
    public final SampleStats encodingTime = new SampleStats();
    public final SampleStats frameRate = new SampleStats();
    public final SampleStats jitter = new SampleStats();
    /**
     * Starts as "unknown" until a caller sets it.
     */
    public String network = "unknown";
    public long packetsLost;
    public final SampleStats radioModeCount = new SampleStats();
    public final SampleStats rtt = new SampleStats();
    public final SampleStats encodingCpuUsagePercent = new SampleStats();
    public final SampleStats fpsInput = new SampleStats();
    public final SampleStats fpsSent = new SampleStats();
    public final SampleStats actualEncodingBitrate = new SampleStats();

    public String toString() {
        StringBuilder sb = new StringBuilder("PublisherStats(packetsLost:");
        sb.append(this.packetsLost);
        sb.append(" bandWidth:[");
        sb.append(this.bandWidth);
        sb.append("] rtt:[");
        sb.append(this.rtt);
        sb.append("] encodingTime:[");
        sb.append(this.encodingTime);
        sb.append("] radioModeCount:[");
        sb.append(this.radioModeCount);
        sb.append("] network:");
        sb.append(this.network);
        sb.append(')');
        return sb.toString();
    }
}
