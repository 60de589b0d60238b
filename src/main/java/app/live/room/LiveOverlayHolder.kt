/*
 * Manages one frame layer on a layered surface renderer plus an optional overlay view placed over
 * it. obtainOverlay creates the layer lazily and registers it in the renderer's callbacks; release
 * unregisters it, frees it on the render thread and drops the view. updateLayout turns the layer's
 * fractional bounds into pixel margins and size for a view. The callbacks list is shared with the
 * render side, so each add and remove here holds its lock.
 */
package app.live.room

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.obbetra.bora.webrtc.LayeredSurfaceViewRenderer

class LiveOverlayHolder(
    @JvmField val container: ViewGroup,
    val renderer: LayeredSurfaceViewRenderer
) {

    var overlay: LayeredSurfaceViewRenderer.FrameRenderer? = null
    @JvmField var overlayView: View? = null

    /** The frame layer now on the renderer, null until obtainOverlay or after release. */
    val layer: LayeredSurfaceViewRenderer.FrameRenderer?
        get() = overlay

    fun release() {
        overlay?.let { r ->
            // 접근 스레드 주의!
            synchronized(renderer.callbacks) {
                // A redraw is requested only when the layer was really in the list, so the next
                // frame no longer draws it.
                if (renderer.callbacks.remove(r)) {
                    renderer.requestRender()
                }
            }
            // The layer's own release is posted to the render thread after it has left the
            // callbacks list.
            renderer.runOnRenderThread(Runnable {
                r.release()
            })
        }
        overlay = null
        removeOverlayView()
    }

    fun obtainOverlay(): LayeredSurfaceViewRenderer.FrameRenderer {
        var o = overlay
        if (o == null) {
            // A new layer is registered, marked frame-ready and rotated to 270, each change
            // requesting a render; later calls return the cached layer.
            o = renderer.FrameRenderer().also { renderer ->
                synchronized(this.renderer.callbacks) {
                    this.renderer.callbacks.add(renderer)
                }
                if (!renderer.frameReady) {
                    renderer.frameReady = true
                    this.renderer.requestRender()
                }
                if (renderer.rotation != 270) {
                    renderer.rotation = 270
                    this.renderer.requestRender()
                }
                overlay = renderer
            }
        }
        return o
    }

    fun removeOverlayView() {
        (overlayView?.parent as? ViewGroup)?.removeView(overlayView)
        overlayView = null
    }

    fun updateLayout(view: View) {
        overlay?.let { data ->
            val o = data.bounds
            // Bounds are fractions of the frame: left 0.25 on a 720-pixel-wide frame gives a
            // 180-pixel left margin. The lock keeps the four reads consistent.
            val rect = synchronized(o) {
                Rect(
                    Math.round(o.left * renderer.frameWidth),
                    Math.round(o.top * renderer.frameHeight),
                    Math.round(o.right * renderer.frameWidth),
                    Math.round(o.bottom * renderer.frameHeight)
                )
            }
            view.layoutParams.let { lp ->
                (lp as ViewGroup.MarginLayoutParams).let { mlp ->
                    val w = rect.width()
                    val h = rect.height()
                    // Layout params are reassigned only on a change, which avoids a relayout on
                    // every call; the cast needs margin layout params.
                    if (mlp.leftMargin != rect.left || mlp.topMargin != rect.top ||
                        mlp.width != w || mlp.height != h
                    ) {
                        mlp.leftMargin = rect.left
                        mlp.topMargin = rect.top
                        mlp.width = w
                        mlp.height = h
                        view.layoutParams = mlp
                    }
                }
            }
        }
    }

}
