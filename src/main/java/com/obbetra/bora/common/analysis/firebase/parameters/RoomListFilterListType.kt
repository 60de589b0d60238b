package com.obbetra.bora.common.analysis.firebase.parameters

/**
 * The live type chosen in the room-list filter, reported under "list_type".
 */
enum class RoomListFilterListType(override val value: String) : EventParameter<String> {
    ALL("all"),
    VIDEO("video"),
    RADIO("radio");

    override val key: String
        get() = "list_type"
}
