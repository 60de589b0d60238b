/*
 * Reports a beauty effect's name under "effect_name". Each read of value resolves the effect's
 * string resource through the app instance and lowercases it with Locale.US.
 */
package com.obbetra.bora.common.analysis.firebase.parameters

import app.face.BeautyEffect
import com.obbetra.bora.App
import java.util.Locale

class EffectName(val beautyEffectInfo: BeautyEffect) :
    EventParameter<String> {
    override val value: String
        get() = App.instance.getString(beautyEffectInfo.nameRes).lowercase(Locale.US)

    override val key: String
        get() = "effect_name"
}
