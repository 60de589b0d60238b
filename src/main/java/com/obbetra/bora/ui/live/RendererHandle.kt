package com.obbetra.bora.ui.live

import com.obbetra.bora.webrtc.LayeredSurfaceViewRenderer

/**
 * One layer of the shared full-screen video renderer, handed out to a screen that draws into it
 * (the start-live preview). The screen positions the layer and releases the handle when its view
 * goes away.
 */
interface RendererHandle {

    /** The layer the camera preview is drawn into. */
    fun layer(): LayeredSurfaceViewRenderer.FrameRenderer

    /** Gives the layer back; the handle is not used afterwards. */
    fun release()
}
