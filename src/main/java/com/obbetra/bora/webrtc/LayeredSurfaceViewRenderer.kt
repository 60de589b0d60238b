/*
 * Draws several video layers onto one SurfaceView with OpenGL, on a render thread reached through
 * a Handler. Each inner FrameRenderer is a WebRTC VideoSink that keeps only its newest I420 frame,
 * a bounds rectangle given as fractions of the view, and its GL textures. Every new frame or
 * bounds change calls requestRender, which posts no further RendererRunnable while renderPending
 * is set. The surface callbacks drive the EGL lifecycle: surfaceCreated runs RenderTask to create
 * and bind an EGL surface, and surfaceDestroyed blocks until that surface is released on the
 * render thread.
 */
package com.obbetra.bora.webrtc

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.opengl.GLES20
import android.opengl.Matrix
import android.os.Handler
import android.util.AttributeSet
import android.util.Property
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import app.media2.RendererRunnable
import app.media2.VideoSinkProvider
import app.media2.YuvTextureUploader
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.CompletableSubject
import io.reactivex.subjects.PublishSubject
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import org.webrtc.EglBase
import org.webrtc.GlRectDrawer
import org.webrtc.ThreadUtils
import org.webrtc.VideoFrame
import org.webrtc.VideoSink
import org.webrtc.YuvHelper

class LayeredSurfaceViewRenderer(context: Context, attrs: AttributeSet?) : SurfaceView(context, attrs), SurfaceHolder.Callback {
    @JvmField val callbacks = ArrayList<Releasable>()
    @JvmField var eglBase: EglBase? = null
    /**
     * Starts false and turns true once RenderTask attaches an EGL surface. It turns false again
     * when surfaceDestroyed releases that surface, and new subscribers get the current value at
     * once.
     */
    @JvmField val renderingSubject = BehaviorSubject.createDefault(false)
    val frameListeners = ArrayList<FrameRenderer>()

    init {
        holder.addCallback(this)
    }

    abstract inner class Releasable {
        abstract fun release()
    }

    /**
     * Guards handler and renderPending. runOnRenderThread, surfaceDestroyed and requestRender all
     * synchronize on it.
     */
    val lock = Object()
    /**
     * Set when requestRender posts a pass. While it is true, further requests are dropped, so a
     * burst of frames produces a single pass.
     */
    var renderPending = false
    private var handler: Handler? = null

    /**
     * Runs the task inline when already on the handler's looper thread and posts it otherwise.
     * With no handler the runnable is dropped.
     */
    fun runOnRenderThread(runnable: Runnable) {
        synchronized(lock) {
            handler?.let { handler ->
                if (handler.looper.thread == Thread.currentThread()) {
                    runnable.run()
                } else {
                    handler.post(runnable)
                }
            }
        }
    }

    /** Asks for one render pass of every layer (see [requestRender] in the companion). */
    fun requestRender() = requestRender(this)

    override fun surfaceCreated(holder: SurfaceHolder) {
        // RenderTask reads this field on the render thread, so it is stored before the task is run
        // or posted.
        renderTask.surface = holder.surface
        runOnRenderThread(renderTask)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // Only the size is recorded here; no render is requested.
        frameWidth = width
        frameHeight = height
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        renderTask.surface = null
        // The latch holds this callback until the render thread has detached and released the EGL
        // surface, because the Surface must not be used after this method returns.
        val latch = CountDownLatch(1)
        synchronized(lock) {
            // A queued RenderTask is removed so it cannot reattach to the closing surface. The
            // release is posted at the front of the queue, ahead of pending render passes. Without
            // a handler there is nothing to wait for, so the latch is counted down at once.
            handler?.let { handler ->
                handler.removeCallbacks(renderTask)
                handler.postAtFrontOfQueue(object : Runnable {
                    override fun run() {
                        eglBase?.let { egl ->
                            egl.detachCurrent()
                            egl.releaseSurface()
                        }
                        renderingSubject.onNext(false)
                        latch.countDown()
                    }
                })
            } ?: latch.countDown()
        }
        // Keeps waiting through interrupts, so the release is never skipped.
        ThreadUtils.awaitUninterruptibly(latch)
    }

    var frameWidth = 0
    var frameHeight = 0

    @JvmField var drawer = GlRectDrawer()
    val frameLock = YuvTextureUploader()


    //==================================================================================================
    // Internal classes
    //==================================================================================================

    inner class FrameRenderer : Releasable(), VideoSinkProvider, VideoSink {
        // Column-major texture matrix that maps y to 1 - y, which flips the image vertically.
        val FLIP_MATRIX = floatArrayOf(
                1f, 0f, 0f, 0f,
                0f, -1f, 0f, 0f,
                0f, 0f, 1f, 0f,
                0f, 1f, 0f, 1f)

        var textureMatrix: FloatArray? = null
        // Extra rotation in degrees, added to each incoming frame's own rotation in onFrame.
        var rotation = 0
        var mirror = false
        var frameReady = true

        // Holds only the newest retained frame. A newer frame replaces it and the old one is
        // released, so slow rendering drops frames instead of queueing them.
        val pendingFrame = AtomicReference<VideoFrame?>(null)
        var oesWidth = -1
        var oesHeight = -1
        var yuvTextures: IntArray? = null
        var viewportWidth = 0
        var viewportHeight = 0

        var frameBuffers: IntArray? = null
        var texture: IntArray? = null

        // Layer position as fractions of the view, defaulting to the whole view. Access is guarded
        // by synchronizing on this RectF.
        val bounds = RectF(0f, 0f, 1f, 1f)
        private val releaseSignal = CompletableSubject.create()
        val frameSignal: PublishSubject<Any> = PublishSubject.create<Any>()
        val bitmapSignal: PublishSubject<Bitmap> = PublishSubject.create<Bitmap>()
        // Each frame the layer receives (frameSignal under the name the live room reads).
        @JvmField val frameReceived: PublishSubject<Any> = frameSignal
        // The view this frame renderer draws for (read from Java, e.g. by ScreenshotCallable).
        @JvmField val renderer: LayeredSurfaceViewRenderer = this@LayeredSurfaceViewRenderer

        init {
            PublishSubject.create<Any>()
        }

        // Deletes GL objects, so it needs the EGL context current on the calling thread. It also
        // releases any frame still pending.
        override fun release() {
            pendingFrame.getAndSet(null)?.release()
            // Three textures, one each for the Y, U and V planes.
            yuvTextures?.let { GLES20.glDeleteTextures(3, it, 0) }
            yuvTextures = null
            releaseFramebuffer()
        }

        fun releaseFramebuffer() {
            frameBuffers?.let { GLES20.glDeleteFramebuffers(1, it, 0) }
            frameBuffers = null
            texture?.let { GLES20.glDeleteTextures(1, it, 0) }
            texture = null
            oesWidth = 0
            oesHeight = oesWidth
        }

        // Reused across frames and grown only when a plane needs more room. The 1-byte start
        // forces an allocation on the first padded frame.
        private var packedBufferY = ByteBuffer.allocateDirect(1)
        private var packedBufferU = ByteBuffer.allocateDirect(1)
        private var packedBufferV = ByteBuffer.allocateDirect(1)

        // Copies each plane into a tightly packed buffer when its stride differs from its width.
        fun packPlanes(buffer: VideoFrame.I420Buffer): Array<ByteBuffer> {
            // Example: a 640x480 Y plane with stride 704 is copied row by row into a 307200-byte
            // buffer. When stride equals width, the original plane is returned without a copy.
            // Copied planes share these reused buffers, so each result must be consumed before the
            // next call.
            val bufferY: ByteBuffer = if (buffer.width != buffer.strideY) {
                if (packedBufferY.capacity() < buffer.width * buffer.height) packedBufferY = ByteBuffer.allocateDirect(buffer.width * buffer.height)
                YuvHelper.copyPlane(buffer.dataY, buffer.strideY, packedBufferY, buffer.width, buffer.width, buffer.height)
                packedBufferY
            } else buffer.dataY

            // Chroma planes round half sizes up, so 640x480 gives 320x240.
            val strideUV = (buffer.width + 1) / 2
            // With an odd width of 641, (641 + 1) / 2 gives 321 chroma columns.
            val heightUV = (buffer.height + 1) / 2

            val bufferU: ByteBuffer = if (strideUV != buffer.strideU) {
                if (packedBufferU.capacity() < strideUV * heightUV) packedBufferU = ByteBuffer.allocateDirect(strideUV * heightUV)
                YuvHelper.copyPlane(buffer.dataU, buffer.strideU, packedBufferU, strideUV, strideUV, heightUV)
                packedBufferU
            } else buffer.dataU

            val bufferV: ByteBuffer = if (strideUV != buffer.strideV) {
                if (packedBufferV.capacity() < strideUV * heightUV) packedBufferV = ByteBuffer.allocateDirect(strideUV * heightUV)
                YuvHelper.copyPlane(buffer.dataV, buffer.strideV, packedBufferV, strideUV, strideUV, heightUV)
                packedBufferV
            } else buffer.dataV

            return arrayOf(bufferY, bufferU, bufferV)
        }

        fun setFrameBounds(left: Float, top: Float, right: Float, bottom: Float) {
            synchronized(bounds) {
                // Unchanged bounds return without a render request, so setting the same value
                // again does no work.
                if (bounds.left == left && bounds.top == top && bounds.right == right && bounds.bottom == bottom) return
                bounds.set(left, top, right, bottom)
                requestRender(this@LayeredSurfaceViewRenderer)
            }
        }

        fun multiplyMatrices(a: FloatArray, b: FloatArray): FloatArray {
            val result = FloatArray(16)
            Matrix.multiplyMM(result, 0, a, 0, b, 0)
            return result
        }

        fun rotateTextureMatrix(textureMatrix: FloatArray, angle: Float): FloatArray {
            val rotationMatrix = FloatArray(16)
            Matrix.setRotateM(rotationMatrix, 0, angle, 0f, 0f, 1f)
            // Rotates about the texture centre (0.5, 0.5) rather than the origin by shifting the
            // translation column. For 90 degrees the translation becomes (1, 0), and (0.5, 0.5)
            // still maps to itself.
            rotationMatrix[12] -= (rotationMatrix[0] + rotationMatrix[4]) * 0.5f
            rotationMatrix[13] -= (rotationMatrix[1] + rotationMatrix[5]) * 0.5f
            rotationMatrix[12] += 0.5f
            rotationMatrix[13] += 0.5f
            // The product is textureMatrix * rotation, so the rotation acts on coordinates first.
            return multiplyMatrices(textureMatrix, rotationMatrix)
        }

        override fun onFrame(frame: VideoFrame) {
            // Check if VideoFrame has correct type
            if (frame.buffer !is VideoFrame.I420Buffer) return

            // Create new frame with accumulated rotation.
            val rotatedFrame = VideoFrame(frame.buffer, rotation + frame.rotation, frame.timestampNs)
            // The new frame wraps the caller's buffer. retain keeps it alive after onFrame
            // returns, and it is released when a newer frame replaces it or when release() runs.
            rotatedFrame.retain()
            // Store rotated frame.
            pendingFrame.getAndSet(rotatedFrame)?.release()
            releaseSignal.onComplete()
            frameSignal.onNext(Unit)
            // Only schedules a pass, merged with any pass already pending; the drawing happens
            // later on the render thread.
            requestRender(this@LayeredSurfaceViewRenderer)
        }

        override fun getSink(): VideoSink = this
    }

    private val renderTask = RenderTask()

    private inner class RenderTask : Runnable {
        var surface: Surface? = null

        // Does nothing while a surface is attached or eglBase is null. With no stored Surface it
        // waits for the next surfaceCreated.
        override fun run() {
            eglBase?.let { egl ->
                // Already connected
                if (egl.hasSurface()) return

                // Wait for next attach
                val surface = this.surface ?: return

                egl.createSurface(surface)
                egl.makeCurrent()
                renderingSubject.onNext(true)

                // Necessary for YUV frames with odd width.
                GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);

                // A first pass is requested so the new surface shows the latest frames without
                // waiting for another one to arrive.
                requestRender(this@LayeredSurfaceViewRenderer)
            }
        }
    }

    companion object {
        /**
         * Animator property for a layer's bounds. get returns a copy so callers cannot change the
         * live rectangle, and set goes through setFrameBounds so a change triggers a render.
         */
        private val BOUNDS_PROPERTY = object : Property<FrameRenderer, RectF>(RectF::class.java, "bounds") {
            override fun get(frame: FrameRenderer): RectF {
                synchronized(frame.bounds) {
                    return RectF(frame.bounds)
                }
            }

            override fun set(frame: FrameRenderer, value: RectF) {
                frame.setFrameBounds(value.left, value.top, value.right, value.bottom)
            }
        }

        // Posts a single render pass unless one is already pending.
        @JvmStatic
        fun requestRender(renderer: LayeredSurfaceViewRenderer) {
            synchronized(renderer.lock) {
                if (renderer.renderPending) return
                // With no handler, nothing is posted and renderPending stays false.
                renderer.handler?.let { handler ->
                    renderer.renderPending = true
                    handler.post(RendererRunnable(renderer))
                }
            }
        }
    }
}
