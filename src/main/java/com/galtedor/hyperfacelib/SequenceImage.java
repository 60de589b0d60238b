/*
 * Loads an image resource through the scene provider and serves it as a GL texture, animating it
 * when the file has a webp extension and more than one frame. Animated frames are rendered off the
 * GL thread by a HandlerThread into FrameHolder bitmaps. renderTexture uploads the prepared
 * frameAhead and then asks the worker for the frame after the current one. progressFrame advances
 * frameIndex by wall-clock time and is meant to be called before renderTexture. With caching on,
 * each frame gets its own holder, counted against the context's cache budget; otherwise one holder
 * is reused for every frame.
 */
package com.galtedor.hyperfacelib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.facebook.animated.webp.WebPFrame;
import com.facebook.animated.webp.WebPImage;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.galtedor.hyperfacelib.gles.TextureHelper;

public class SequenceImage {

    /**
     * Index of the frame currently held in glTextureId; -1 after resetState, so the next differing
     * frame gets uploaded.
     */
    public int loadedFrameIndex;
    /**
     * The holder being prepared for the next upload. The reference is swapped under
     * lockFrameAhead, while its contents are guarded by the holder's own monitor, which the worker
     * also takes.
     */
    public FrameHolder frameAhead;
    public final Object lockFrameAhead = new Object();
    public WebPFrame[] webPFrames;
    public boolean isAnimated;
    public int frameIndex;
    public String filePath;
    public HyperfaceSceneProvider sceneProvider;
    public boolean isInitialized;
    public int imageWidth;
    public int imageHeight;
    public int totalFrames;
    /**
     * Total play time in ms: one loop's duration times repeatCount. It is only consulted when
     * repeatCount is finite.
     */
    public int duration;
    public int repeatCount;
    public int glTextureId;
    public long startTimeMs;
    public long currentFrameStartedMs;
    public HyperfaceContext context;
    public WorkerHandlerThread workerHandlerThread;
    public FrameHolder[] frameHolders;
    public boolean cacheEnabled = false;
    /**
     * Size of all decoded frames in KiB, charged to the context while the cache is enabled.
     */
    public long cachedSize;

    /**
     * A repeatCount meaning loop forever; it also makes duration 0.
     */
    public static final int REPEAT_INFINITELY = 0;
    public static final String TAG = "SequenceImage";


    // Which sequence images keep all their decoded frames cached
    public enum CacheType {
        NONE, ONLY_REPEATING, ALL
    }

    public SequenceImage(HyperfaceContext context, HyperfaceSceneProvider sceneProvider, String path, int repeatCount) {
        imageWidth = 0;
        imageHeight = 0;
        isAnimated = false;
        isInitialized = false;
        cachedSize = 0;
        this.sceneProvider = sceneProvider;
        this.context = context;
        this.filePath = path;
        this.repeatCount = repeatCount;
        // Here this only resets the playback counters, since cacheEnabled is false and frameAhead
        // is still null.
        resetState();
    }

    private Bitmap createBitmap(int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Requires frameAhead to exist. Holders get only their sizes, and the worker allocates each
     * bitmap on first decode. The already decoded frameAhead is reused in its own slot instead of
     * being rendered again.
     */
    private void initCache() {
        if (this.cacheEnabled) {
            // already initialized
            return;
        }
        this.frameHolders = new FrameHolder[this.totalFrames];
        for (int i = 0; i < this.frameHolders.length; i++) {
            this.frameHolders[i] = new FrameHolder(this.imageWidth, this.imageHeight, i);
        }
        synchronized (lockFrameAhead) {
            this.frameHolders[frameAhead.index] = frameAhead;
        }
        this.cacheEnabled = true;
        // The whole cache is charged up front against the shared budget; cleanup subtracts the
        // same amount.
        context.increaseUsedCacheSize(cachedSize);
    }

    private boolean initWebP(byte[] imageData) {
        WebPImage webPImage;
        try {
            webPImage = WebPImage.createFromByteArray(imageData, ImageDecodeOptions.defaults());
        } catch (LinkageError e) {
            e.printStackTrace();
            return false;
        }
        if (webPImage == null) {
            return false;
        }
        this.duration = webPImage.getDuration() * this.repeatCount;
        this.totalFrames = webPImage.getFrameCount();
        this.imageWidth = webPImage.getWidth();
        this.imageHeight = webPImage.getHeight();
        // Four bytes per ARGB_8888 pixel, in KiB with truncation; 100 by 100 with 10 frames is
        // 400,000 bytes, which gives 390.
        this.cachedSize = ((long) this.imageWidth * this.imageHeight * 4 * this.totalFrames) / 1024;
        this.webPFrames = new WebPFrame[this.totalFrames];
        for (int i = 0; i < this.totalFrames; i++) {
            this.webPFrames[i] = webPImage.getFrame(i);
        }
        context.getMaxCacheSize();
        context.getUsedCacheSize();
        webPImage.getDuration();
        webPImage.getLoopCount();
        // Every WebPFrame is fetched before the image is disposed, and the frames are kept until
        // cleanup.
        webPImage.dispose();
        this.workerHandlerThread = new WorkerHandlerThread();
        this.workerHandlerThread.start();
        // Blocks until the worker's handler exists, so later decodeWebPFrameAsync calls never find
        // a null handler.
        this.workerHandlerThread.waitUntilHandlerReady();
        Bitmap frameAheadBitmap = createBitmap(this.imageWidth, this.imageHeight);
        synchronized (lockFrameAhead) {
            this.frameAhead = new FrameHolder(frameAheadBitmap, 0);
        }
        // Frame 0 is decoded synchronously so the first renderTexture has a picture; stale false
        // marks the bitmap as matching its index.
        if (this.totalFrames > 0) {
            webPFrames[0].renderFrame(frameAheadBitmap.getWidth(), frameAheadBitmap.getHeight(), frameAheadBitmap);
            this.frameAhead.stale = false;
        }

        // A webp with one frame or none is shown as static and never uses the worker.
        if (this.totalFrames <= 1) {
            this.isAnimated = false;
        } else {
            if (isCacheSupported()) {
                initCache();
            } else {
                this.cacheEnabled = false;
            }
            context.getAvailableCacheSize();
        }
        return true;
    }

    private boolean isCacheSupported() {
        CacheType cacheType = this.sceneProvider.getSequenceImageCacheType();

        // NONE never caches, ALL always may, and ONLY_REPEATING only when the repeat is infinite;
        // the cache must also fit the context's available size.
        return (!cacheType.equals(CacheType.NONE)
                && (cacheType.equals(CacheType.ALL)
                || cacheType.equals(CacheType.ONLY_REPEATING) && this.repeatCount == REPEAT_INFINITELY))
                & this.cachedSize <= context.getAvailableCacheSize();
    }

    /**
     * Must run with the owning GL context current; texImage2D redefines the texture's size to
     * match the bitmap.
     */
    public static void loadTexture(int textureId, Bitmap bitmap) {
        // Bind to the texture in OpenGL
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);

        // Load the bitmap into the bound texture.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);

        // Unbind
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

    }

    /**
     * The worker is stopped and joined first, so no decode writes into bitmaps recycled below.
     * Deleting the texture needs the GL context to be current.
     */
    public void cleanup() {
        if (workerHandlerThread != null) {
            try {
                workerHandlerThread.quit();
                workerHandlerThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (this.cacheEnabled) {
            if (this.frameHolders != null) {
                for (FrameHolder frameHolder : this.frameHolders) {
                    if (frameHolder != null) {
                        frameHolder.dispose();
                    }
                }
            }
            this.frameHolders = null;
            context.decreaseUsedCacheSize(cachedSize);
            context.getUsedCacheSize();
            context.getMaxCacheSize();
            this.cachedSize = 0;
            this.cacheEnabled = false;
        }
        if (this.webPFrames != null) {
            for (WebPFrame webPFrame : this.webPFrames) {
                webPFrame.dispose();
            }
            this.webPFrames = null;
        }
        if (glTextureId != 0) {
            int[] textures = new int[1];
            textures[0] = glTextureId;
            GLES20.glDeleteTextures(1, textures, 0);
            glTextureId = 0;
        }
        if (this.frameAhead != null) {
            this.frameAhead.dispose();
            this.frameAhead = null;
        }
        this.isInitialized = false;
        this.totalFrames = 0;
        this.imageWidth = 0;
        this.imageHeight = 0;
        System.gc();
    }

    public int getHeight() {
        return imageHeight;
    }

    public int getWidth() {
        return imageWidth;
    }

    public boolean isAnimated() {
        return isAnimated;
    }

    public boolean isLoaded() {
        return isInitialized;
    }

    /**
     * load image from file
     */
    public boolean loadFromFile() {
        if (isInitialized) {
            return true;
        }
        if (filePath == null || sceneProvider == null) {
            return false;
        }
        byte[] imageData = this.sceneProvider.provideResourceData(filePath);
        if (imageData == null) {
            return false;
        }
        // Animation is chosen by extension alone; any other extension is decoded by BitmapFactory
        // as a single still frame.
        this.isAnimated = FileUtil.getFileExtension(filePath).toLowerCase().equals("webp");
        if (this.isAnimated) {
            if (!initWebP(imageData)) {
                return false;
            }
        } else {
            Bitmap staticBitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
            if (staticBitmap == null) {
                return false;
            }
            this.imageWidth = staticBitmap.getWidth();
            this.imageHeight = staticBitmap.getHeight();
            synchronized (lockFrameAhead) {
                this.frameAhead = new FrameHolder(staticBitmap, 0);
            }
        }
        isInitialized = true;

        return true;
    }

    /**
     * move to next frame.
     * call this before the renderTexture
     */
    public boolean progressFrame() {
        if (!isInitialized) {
            return false;
        }

        if (!this.isAnimated) {
            return true;
        }

        long currentMs = System.currentTimeMillis();
        long diffMs = currentMs - this.startTimeMs;
        // A startTimeMs of 0 means playback has not started; the first call only starts the clock
        // and stays on frame 0.
        if (this.startTimeMs == 0) {
            this.startTimeMs = currentMs;
            this.frameIndex = 0;
            this.currentFrameStartedMs = currentMs;
        } else if (diffMs > this.duration && this.repeatCount != REPEAT_INFINITELY) {
            return false;
        } else {
            int i = 0;
            long frameMs = currentMs - this.currentFrameStartedMs;
            long frameDuration = this.webPFrames[this.frameIndex].getDurationMs();
            if (frameMs > frameDuration) {
                // Skips as many frames as whole durations have passed, all measured with the
                // current frame's duration. At 100 ms per frame and 250 ms elapsed, i is 2, the
                // frame start moves forward 200 ms and frameIndex advances by 2 modulo
                // totalFrames. A zero duration advances by one and restarts the frame clock at the
                // current time.
                i = frameDuration > 0 ? (int) (frameMs / frameDuration) : 1;
                this.currentFrameStartedMs = frameDuration > 0 ? this.currentFrameStartedMs + (frameDuration * i) : currentMs;
                this.frameIndex += i;
                this.frameIndex = this.frameIndex % this.totalFrames;
            }
        }

        return true;
    }

    /**
     * apply current frame to texture view
     */
    public int renderTexture() {
        if (!isInitialized) {
            return 0;
        }

        if (glTextureId == 0) {
            // The first call creates the texture from whatever frameAhead holds, which is frame 0
            // for both kinds of image.
            glTextureId = TextureHelper.loadTexture(frameAhead.bitmap);
            loadedFrameIndex = frameAhead.index;
        }

        if (!this.isAnimated) {
            return glTextureId;
        }

        // Caching may become possible later, once other images free budget, so it is retried on
        // each render.
        if (!this.cacheEnabled && isCacheSupported()) {
            context.getMaxCacheSize();
            context.getAvailableCacheSize();
            initCache();
        }

        if (this.frameIndex != this.loadedFrameIndex) {
            // update texture
            synchronized (frameAhead) {
                // Uploads only a finished decode (not locked by the worker and not stale) of a
                // frame that is not already shown; otherwise the texture keeps the older frame
                // until a later call.
                if (!frameAhead.lock && !frameAhead.stale && frameAhead.index != loadedFrameIndex) {
                    loadTexture(glTextureId, this.frameAhead.bitmap);
                    loadedFrameIndex = frameAhead.index;
                }
            }

            // request for next frame
            int nextFrameIndex = (this.frameIndex + 1) % totalFrames;

            if (this.cacheEnabled) {
                synchronized (lockFrameAhead) {
                    // With the cache, each frame has its own holder, so switching frameAhead keeps
                    // frames already decoded, and only stale ones are sent to the worker.
                    this.frameAhead = this.frameHolders[nextFrameIndex];
                }
            }
            synchronized (frameAhead) {
                if (!frameAhead.lock) {
                    // Without the cache, the single holder is retargeted to the next index and
                    // marked stale so it gets decoded again.
                    if (!this.cacheEnabled) {
                        this.frameAhead.index = nextFrameIndex;
                        this.frameAhead.stale = true;
                    }

                    if (frameAhead.stale) {
                        workerHandlerThread.decodeWebPFrameAsync(webPFrames[frameAhead.index], this.frameAhead);
                    }
                }
            }
        }
        return glTextureId;
    }

    public void resetState() {
        this.frameIndex = 0;
        this.loadedFrameIndex = -1;
        this.startTimeMs = 0;
        this.currentFrameStartedMs = 0;
        // Playback restarts at frame 0. The cached holder for frame 0 becomes frameAhead; without
        // the cache, the single holder is retargeted to 0 and the texture is cleared to a 1 by 1
        // transparent pixel until that frame decodes.
        if (this.cacheEnabled) {
            if (this.frameHolders.length > 0) {
                synchronized (lockFrameAhead) {
                    this.frameAhead = this.frameHolders[this.frameIndex];
                }
            }
        } else if (this.isAnimated && this.frameAhead != null && this.glTextureId != 0) {
            synchronized (frameAhead) {
                if (!this.frameAhead.lock) {
                    this.frameAhead.stale = true;
                    this.frameAhead.index = frameIndex;
                    Bitmap b = createBitmap(1, 1);
                    b.eraseColor(0);
                    loadTexture(glTextureId, b);
                }
            }
        }
    }

    /**
     * lock is true while the worker renders into bitmap, and stale is true while bitmap does not
     * hold the frame at index. renderTexture uploads or retargets a holder only when lock is
     * false.
     */
    public class FrameHolder {
        public Bitmap bitmap;
        public int index;
        public boolean lock;
        public boolean stale;
        public int width;
        public int height;

        public FrameHolder(Bitmap bitmap, int index) {
            this.bitmap = bitmap;
            this.index = index;
            this.lock = false;
            this.stale = true;
            if (bitmap != null) {
                this.width = bitmap.getWidth();
                this.height = bitmap.getHeight();
            }
        }

        public FrameHolder(int width, int height, int index) {
            this.index = index;
            this.lock = false;
            this.stale = true;
            this.width = width;
            this.height = height;
        }

        public void dispose() {
            if (bitmap != null) {
                bitmap.recycle();
            }
            this.bitmap = null;
            this.lock = false;
            this.stale = true;
            this.width = 0;
            this.height = 0;
        }
    }

    public class WorkerHandlerThread extends HandlerThread {
        public Handler handler;
        public final Object waitReadyLock = new Object();
        public boolean handlerReady = false;

        public class PlaceHolder {
            public WebPFrame webPframe;
            public FrameHolder frameHolder;

            public PlaceHolder(WebPFrame webPframe, FrameHolder frameHolder) {
                this.webPframe = webPframe;
                this.frameHolder = frameHolder;
            }
        }

        public WorkerHandlerThread() {
            super(WorkerHandlerThread.class.getSimpleName());
        }

        public void decodeWebPFrameAsync(WebPFrame webPframe, FrameHolder frameHolder) {
            handler.sendMessage(handler.obtainMessage(0, new PlaceHolder(webPframe, frameHolder)));
        }

        @Override
        public void onLooperPrepared() {
            handler = new Handler(getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.obj instanceof PlaceHolder) {
                        PlaceHolder holder = (PlaceHolder) msg.obj;
                        WebPFrame webPframe = holder.webPframe;
                        FrameHolder frameHolder = holder.frameHolder;
                        // Skips holders that have neither a bitmap nor a size from which to
                        // allocate one.
                        if (frameHolder == null || webPframe == null || frameHolder.bitmap == null && (frameHolder.width == 0 || frameHolder.height == 0)) {
                            return;
                        }
                        Bitmap bitmap = frameHolder.bitmap;
                        if (bitmap == null) {
                            try {
                                bitmap = createBitmap(frameHolder.width, frameHolder.height);
                            } catch (Exception e) {
                                Log.e(TAG, "failed to create bitmap. e: " + e.toString());
                                return;
                            } catch (OutOfMemoryError outOfError) {
                                Log.e(TAG, "failed to create bitmap. e: " + outOfError.toString());
                                return;
                            }
                        }
                        synchronized (frameHolder) {
                            // The holder may have been retargeted since the request was queued; if
                            // so, a newly allocated bitmap is recycled and nothing is rendered.
                            if (webPFrames[frameHolder.index] != webPframe) {
                                if (bitmap != frameHolder.bitmap) {
                                    bitmap.recycle();
                                }
                                return;
                            }
                            // lock is set before rendering outside the monitor, so renderTexture
                            // can neither upload a half-drawn bitmap nor retarget the holder
                            // meanwhile.
                            frameHolder.lock = true;
                            frameHolder.stale = true;
                            frameHolder.bitmap = bitmap;
                        }

                        webPframe.renderFrame(bitmap.getWidth(), bitmap.getHeight(), bitmap);
                        synchronized (frameHolder) {
                            frameHolder.lock = false;
                            frameHolder.stale = false;
                        }
                    }
                }
            };
            // Signals waitUntilHandlerReady only after handler has been assigned.
            synchronized (waitReadyLock) {
                this.handlerReady = true;
                this.waitReadyLock.notify();
            }
        }

        public void waitUntilHandlerReady() {
            synchronized (waitReadyLock) {
                try {
                    // Re-checks the flag after each wakeup before returning.
                    while (!handlerReady) {
                        waitReadyLock.wait();
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
