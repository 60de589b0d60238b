package app.live.room

/**
 * A parent screen that lays out the renderers of a live room's media publishers: it makes a
 * renderer for a publisher and keeps it under the publisher's participant id.
 */
interface PublisherViewHost : SlotStore {

    fun createRenderer(): LiveOverlayHolder

    fun putRenderer(participantId: String, renderer: LiveOverlayHolder) {
        put(participantId, renderer)
    }
}
