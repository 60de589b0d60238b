/*
 * Rx mapping step that turns an optional cached profile into an Optional of its premium field, or
 * Optional.EMPTY when no profile is present.
 */
package com.obbetra.bora.ui.store

import com.galtedor.bora.api.client.model.ProfileResponse
import app.data.optional.Optional

import io.reactivex.functions.Function

object PremiumStatusMapper : Function<Optional<ProfileResponse>, Optional<*>> {
    override fun apply(optional: Optional<ProfileResponse>): Optional<*> {
        val obj = optional.value
        return if (obj != null) Optional.ofNullable(obj.premium) else Optional.EMPTY
    }
}
