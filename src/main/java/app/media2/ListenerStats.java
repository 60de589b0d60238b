/*
 * Mutable holder for one listener's connection statistics: a lost-packet count, a network label
 * and four sample series, rendered as one line by toString.
 */
package app.media2;


public final class ListenerStats {
   public long packetsLost;
   /**
    * Stays "unknown" until a caller assigns a label.
    */
   public String network = "unknown";
   public final SampleStats bandwidth = new SampleStats();
   public final SampleStats fps = new SampleStats();
   public final SampleStats radioModeCount = new SampleStats();
   public final SampleStats publisherCount = new SampleStats();

  public String toString() {
    return new StringBuilder("ListenerStats(packetsLost:").append(packetsLost).append(" fps:[").append(fps).append("] network:").append(network)
            .append(" publisherCount:").append(publisherCount).append(" radioModeCount:[").append(radioModeCount).append("] bandWidth:[").append(bandwidth)
            .append("])").toString();
  }
}
