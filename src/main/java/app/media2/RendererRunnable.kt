/*
 * Draws every frame layer of a LayeredSurfaceViewRenderer onto its EGL surface in one GL pass, and
 * turns layers that have bitmap observers into Bitmaps. run resets renderPending, then makes two
 * passes over a snapshot of the listeners. The first pass consumes each pending frame, uploads its
 * I420 planes and draws it into the layer's fractional bounds, caching the viewport size, texture
 * matrix and textures on the listener. The second pass reuses those cached values to render into
 * an offscreen framebuffer and read the pixels back. The method ends with a buffer swap, so it
 * expects the renderer's GL context to be current.
 */
package app.media2

import android.graphics.Bitmap
import android.opengl.GLES20
import com.obbetra.bora.webrtc.LayeredSurfaceViewRenderer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.webrtc.GlUtil
import org.webrtc.RendererCommon
import org.webrtc.VideoFrame

class RendererRunnable(private val renderer:LayeredSurfaceViewRenderer):Runnable {

    override fun run() {
        // The flag is reset under renderer.lock, the same monitor that guards it elsewhere on the
        // renderer.
        synchronized(renderer.lock) {
            renderer.renderPending = false
        }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        // Copying under the list's monitor lets both loops iterate without holding that lock while
        // GL work runs.
        val frameListeners = synchronized(renderer.frameListeners) { renderer.frameListeners.toTypedArray() }

        // Render frames with OpenGL:
        for(listener in frameListeners) {
            val frameListener = listener as LayeredSurfaceViewRenderer.FrameRenderer
            // getAndSet(null) takes each frame exactly once, and the finally block releases it
            // even if drawing throws; a later run without a new frame redraws from the cached
            // textures and matrix.
            val frame = frameListener.pendingFrame.getAndSet(null)
            try {
                val eglBase = renderer.eglBase
                // Drawing needs either a new frame or textures and a texture matrix cached from an
                // earlier one.
                if (eglBase != null && eglBase.hasSurface()
                    && (frame != null || (frameListener.yuvTextures != null && frameListener.textureMatrix != null))) {

                    val frameWidth = renderer.frameWidth
                    val frameHeight = renderer.frameHeight

                    // The bounds are fractions of the surface; the viewport's origin is at the bottom left.
                    val bounds = synchronized(frameListener.bounds) {
                        frameListener.bounds
                    }
                    val left = bounds.left
                    val top = bounds.top
                    val right = bounds.right
                    val bottom = bounds.bottom
                    val surfaceWidth = frameWidth.toFloat()
                    // Example: bounds 0.5, 0, 1, 0.5 on a 1280x720 surface give drawWidth 640,
                    // drawHeight 360, drawX 640 and drawY round(0.5*720) = 360, so the quad fills
                    // the top-right quarter.
                    val drawWidth = Math.round((right - left) * surfaceWidth)
                    val surfaceHeight = frameHeight.toFloat()
                    val drawHeight = Math.round((bottom - top) * surfaceHeight)
                    val drawX = Math.round(surfaceWidth * left)
                    val drawY = Math.round((1.0f - bottom) * surfaceHeight)

                    val rotatedWidth: Int
                    if (frame != null) {
                        // The rotated size of a new frame is stored on the listener, so frame-less
                        // redraws and the bitmap pass reuse it.
                        rotatedWidth = frame.rotatedWidth
                        frameListener.viewportWidth = rotatedWidth
                    } else {
                        rotatedWidth = frameListener.viewportWidth
                    }

                    val rotatedHeight: Int
                    if (frame != null) {
                        rotatedHeight = frame.rotatedHeight
                        frameListener.viewportHeight = rotatedHeight
                    } else {
                        rotatedHeight = frameListener.viewportHeight
                    }

                    val textureMatrix: FloatArray?
                    if (frame != null) {
                        // The matrix is rebuilt from FLIP_MATRIX and the frame rotation only when
                        // a new frame arrives; otherwise the cached matrix is used.
                        textureMatrix = frameListener.rotateTextureMatrix(frameListener.FLIP_MATRIX, frame.rotation.toFloat())
                        frameListener.textureMatrix = textureMatrix
                    } else {
                        textureMatrix = frameListener.textureMatrix
                    }

                    // Before the first frame has set a matrix, nothing is drawn for this listener.
                    if (textureMatrix != null) {
                        // Apply any additional transformations to the texture.
                        val layoutMatrix = RendererCommon.getLayoutMatrix(
                            frameListener.mirror,
                            rotatedWidth.toFloat() / rotatedHeight,
                            drawWidth.toFloat() / drawHeight)
                        // Multiply draw matrix and texture matrix.
                        val drawMatrix = frameListener.multiplyMatrices(textureMatrix, layoutMatrix)

                        val buffer = frame?.buffer
                        if (buffer != null && buffer is VideoFrame.I420Buffer) {
                            // The three textures are created lazily on the first I420 buffer and
                            // kept on the listener for later redraws and the bitmap pass.
                            if (frameListener.yuvTextures == null) {
                                frameListener.yuvTextures = IntArray(3) {
                                    GlUtil.generateTexture(GLES20.GL_TEXTURE_2D)
                                }
                            }
                            val yuvPlanes = frameListener.packPlanes(buffer)
                            renderer.frameLock.uploadYuvTextures(frameListener.yuvTextures!!, buffer.width, buffer.height, yuvPlanes)
                        }
                        // This also runs when there is no new buffer, so it redraws the textures
                        // uploaded earlier.
                        renderer.drawer.drawYuv(frameListener.yuvTextures, drawMatrix, rotatedWidth, rotatedHeight, drawX, drawY, drawWidth, drawHeight)
                    }
                }
            } finally {
                frame?.release()
            }
        }

        for(listener in frameListeners) {
            val frameListener = listener as LayeredSurfaceViewRenderer.FrameRenderer
            val eglBase = renderer.eglBase

            // Only listeners whose bitmapSignal has observers get a readback; the rest free their
            // framebuffer in the else branch.
            if (eglBase != null && eglBase.hasSurface() && frameListener.bitmapSignal.hasObservers()) {
                val width = frameListener.viewportWidth
                val height = frameListener.viewportHeight
                val yuvTextures = frameListener.yuvTextures
                val textureMatrix = frameListener.textureMatrix

                // The size comes from the viewport values stored in the first pass; without a
                // drawn frame, the readback is skipped.
                if (width != 0 && height != 0 && yuvTextures != null && textureMatrix != null) {
                    val currentFrameBuffers = frameListener.frameBuffers
                    // The framebuffer and its RGBA texture are reused while the size is unchanged;
                    // a size change releases them and creates new ones.
                    if (currentFrameBuffers != null
                        && frameListener.oesWidth == width
                        && frameListener.oesHeight == height) {
                        // Bind our framebuffer.
                        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, currentFrameBuffers[0])
                    } else {
                        if (currentFrameBuffers != null) {
                            frameListener.releaseFramebuffer()
                        }

                        frameListener.oesWidth = width
                        frameListener.oesHeight = height

                        // Generate resolution framebuffer and texture (only once per resolution):
                        val frameBuffers = IntArray(1)
                        frameListener.frameBuffers = frameBuffers
                        GLES20.glGenFramebuffers(1, frameBuffers, 0)
                        val texture = IntArray(1)
                        frameListener.texture = texture
                        GLES20.glGenTextures(1, texture, 0)
                        // Initialize the texture:
                        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0])
                        // Passing null only allocates storage; this texture becomes the
                        // framebuffer's color attachment, so drawYuv below writes into it.
                        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width,
                            height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null)
                        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
                        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
                        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
                        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
                        // Bind our framebuffer.
                        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[0])
                        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                            GLES20.GL_TEXTURE_2D, texture[0], 0)
                    }

                    // The same ratio is passed as both frame and display aspect, because the
                    // target matches the viewport size exactly.
                    val aspectRatio = width.toFloat() / height
                    try {
                        // Draw the texture to the framebuffer before delivering that as a bitmap.
                        val layoutMatrix = RendererCommon.getLayoutMatrix(frameListener.mirror, aspectRatio, aspectRatio)
                        // Texture mirrors the rendered texture.
                        val drawMatrix = frameListener.multiplyMatrices(frameListener.multiplyMatrices(textureMatrix, layoutMatrix), frameListener.FLIP_MATRIX)

                        // Draws full size at origin 0,0 into the bound offscreen framebuffer, not
                        // the window surface.
                        renderer.drawer.drawYuv(yuvTextures, drawMatrix, width, height, 0, 0, width, height)

                        // Download the rendered texture as a bitmap.
                        try {
                            // Four bytes per RGBA pixel: a 640x360 viewport needs 921,600 bytes; a
                            // failed allocation is caught below.
                            val bitmapBuffer = ByteBuffer.allocateDirect(width * height * 4)
                            bitmapBuffer.order(ByteOrder.LITTLE_ENDIAN)
                            GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, bitmapBuffer)
                            // rewind resets the position to 0, so copyPixelsFromBuffer reads from
                            // the first pixel.
                            bitmapBuffer.rewind()
                            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                            bitmap.copyPixelsFromBuffer(bitmapBuffer)
                            frameListener.bitmapSignal.onNext(bitmap)
                        } catch (e: OutOfMemoryError) {
                            // The bitmap is skipped when memory runs out.
                        }
                    } finally {
                        // Rebinding framebuffer 0 sends later draws, and the final swap, back to
                        // the window surface.
                        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
                    }
                }
            } else {
                // No bitmap listeners.
                frameListener.releaseFramebuffer()
            }
        }

        val eglBase = renderer.eglBase
        if (eglBase != null && eglBase.hasSurface()) {
            // The swap presents everything drawn in the first pass.
            eglBase.swapBuffers()
        }
    }
}
