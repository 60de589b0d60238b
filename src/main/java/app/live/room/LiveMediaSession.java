package app.live.room;

/**
 * The live room's media session: the video controller now attached to the room's renderer. It is
 * swapped and read under lock (LiveRoomCameraStateConsumer reads it there), and is null between
 * swaps.
 */
public final class LiveMediaSession {
    public final Object lock = new Object();
    public BaseVideoController videoController;
}
