package app.ui.common

/**
 * The live room's handler of login state changes. The room creates it (lazily, before it starts
 * observing login changes) and keeps it for its lifetime; the changes themselves reach the room as
 * RoomEvent.LoginChanged.
 */
class LoginStateHandler
