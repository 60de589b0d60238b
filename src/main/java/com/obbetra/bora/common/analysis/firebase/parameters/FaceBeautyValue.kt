/*
 * Pairs a Long with a key chosen by beauty effect. Only EYE, CHEEK, JAW and CHIN are mapped, and
 * any other effect throws UnsupportedOperationException at construction.
 */
package com.obbetra.bora.common.analysis.firebase.parameters

import app.face.BeautyEffect

class FaceBeautyValue(
    info: BeautyEffect,
    override val value: Long
) : EventParameter<Long> {

    override val key: String = when (info) {
        BeautyEffect.EYE -> "face_beauty_eye"
        BeautyEffect.CHEEK -> "face_beauty_cheek"
        BeautyEffect.JAW -> "face_beauty_jaw"
        BeautyEffect.CHIN -> "face_beauty_chin"
        else -> throw UnsupportedOperationException()
    }
}
