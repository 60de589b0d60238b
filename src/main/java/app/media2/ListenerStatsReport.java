/*
 * Immutable value holding one listener stats snapshot: packet loss, bandwidth, network label,
 * video flag, frame rate and publisher count. Two snapshots are equal only when all six fields
 * match, and hashCode and toString are built from the same six fields.
 */
package app.media2;

import kotlin.jvm.internal.Intrinsics;

public final class ListenerStatsReport
{

	public final long packetsLost;
	public final long bandWidth;
	public final String network;
	public final boolean videoEnabled;
	public final long fps;
	public final long publisherCount;


	public ListenerStatsReport(long packetsLost, long bandWidth, String network, boolean videoEnabled, long fps, long publisherCount)
	{
		this.packetsLost = packetsLost;
		this.bandWidth = bandWidth;
		this.network = network;
		this.videoEnabled = videoEnabled;
		this.fps = fps;
		this.publisherCount = publisherCount;
	}

	@Override
	public boolean equals(Object o)
	{
		if(this != o)
		{
			if(o instanceof ListenerStatsReport)
			{
				ListenerStatsReport other = (ListenerStatsReport)o;
				// The network label is compared null-tolerantly, so two reports with null networks
				// can still be equal.
				if(this.packetsLost == other.packetsLost && this.bandWidth == other.bandWidth && Intrinsics.areEqual(this.network, other.network) && this.videoEnabled == other.videoEnabled && this.fps == other.fps && this.publisherCount == other.publisherCount)
				{
					return true;
				}
			}

			return false;
		}
		else
		{
			return true;
		}
	}

	@Override
	public int hashCode()
	{
		// Standard 31-multiplier fold over the fields in declaration order; a null network
		// contributes 0 instead of throwing.
		int result = (Long.valueOf(this.packetsLost).hashCode() * 31 + Long.valueOf(this.bandWidth).hashCode()) * 31 + (this.network != null ? this.network.hashCode() : 0);
		boolean enabled = this.videoEnabled;
		// Maps true to 1 and false to 0, matching Boolean's simple contribution to the fold.
		int enabledHash = enabled ? 1 : (enabled ? 1 : 0);
		return ((result * 31 + enabledHash) * 31 + Long.valueOf(this.fps).hashCode()) * 31 + Long.valueOf(this.publisherCount).hashCode();
	}

	@Override
	public String toString()
	{

		// Produces text such as ListenerStatsReport(packetsLost=2, bandWidth=500, network=wifi,
		// videoEnabled=true, fps=30, publisherCount=1).
		StringBuilder builder = new StringBuilder("ListenerStatsReport(packetsLost=");
		builder.append(this.packetsLost);
		builder.append(", bandWidth=");
		builder.append(this.bandWidth);
		builder.append(", network=");
		builder.append(this.network);
		builder.append(", videoEnabled=");
		builder.append(this.videoEnabled);
		builder.append(", fps=");
		builder.append(this.fps);
		builder.append(", publisherCount=");
		builder.append(this.publisherCount);
		builder.append(")");
		return builder.toString();
	}


}
