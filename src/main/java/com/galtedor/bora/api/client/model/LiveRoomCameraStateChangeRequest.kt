/*
 * Serializable request carrying one flag that switches the camera on or off.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomCameraStateChangeRequest(val cameraOn: Boolean) :
    Serializable
