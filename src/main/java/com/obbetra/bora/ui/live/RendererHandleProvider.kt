package com.obbetra.bora.ui.live

/**
 * Implemented by the host of the shared video renderer; a fragment looks it up through
 * getParentInterface and takes a new handle for each view it creates.
 */
interface RendererHandleProvider {
    fun getRendererHandle(): RendererHandle
}
