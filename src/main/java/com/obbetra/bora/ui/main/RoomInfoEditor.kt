package com.obbetra.bora.ui.main

import app.ui.common.RoomCreator
import io.reactivex.Completable

/**
 * A parent of the room detail dialog that takes the edited room info. The dialog saves through
 * RoomCreator.createRoom(title, welcomeMessage, third value), which lands in applyRoomInfo.
 */
interface RoomInfoEditor : RoomCreator {

    fun applyRoomInfo(title: String, welcomeMessage: String, notice: String?): Completable

    override fun createRoom(title: String, welcomeMessage: String, keywordId: String?): Completable =
        applyRoomInfo(title, welcomeMessage, keywordId)
}
