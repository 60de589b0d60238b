package com.obbetra.bora.ui.live

import app.live.event.message.LiveRoomViewModel

/** The room is live here once its live info has arrived. */
fun LiveRoomViewModel.isActive(): Boolean = liveRoom != null

/** Gifts can be sent only in a live room. */
val LiveRoomViewModel.canSendGift: Boolean
    get() = isActive()

/** Taps on the room's controls count only while the controls are shown. */
fun LiveRoomViewModel.canInteract(): Boolean = !getHideUi()

/** The bottom menu and the chat input take turns: a shown menu hides the chat input. */
fun LiveRoomViewModel.setMenuVisible(visible: Boolean) = setHideChatInput(visible)
