package app.live.room;

import app.video.VideoCaptureManager;

public final class VideoCaptureManagerFactory extends j2.y.d.j implements j2.y.c.a<VideoCaptureManager> {
    public static final VideoCaptureManagerFactory INSTANCE = new VideoCaptureManagerFactory();

    public VideoCaptureManagerFactory() {
        super(0);
    }

    @Override
    public final VideoCaptureManager invoke() {
        return new VideoCaptureManager(null, 1);
    }
}
