package app.media2;

/**
 * Which side of a peer connection's stats RoomListTabManager reads the audio level from: the sent
 * audio ("send" reports, audioInputLevel) when isSend, else the received audio ("recv" reports,
 * audioOutputLevel).
 */
public final class StatsConfig {
    public final boolean isSend;

    public StatsConfig(boolean isSend) {
        this.isSend = isSend;
    }
}
