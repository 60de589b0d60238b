package app.live.event.message

/**
 * A chat row from the room itself (welcome, tips): the text is shown as given.
 */
class SystemMessageInfo(val message: CharSequence) : ChatItem
