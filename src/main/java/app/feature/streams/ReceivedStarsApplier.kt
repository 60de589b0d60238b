package app.feature.streams

import com.galtedor.bora.api.client.model.ProfileResponse

class ReceivedStarsApplier (private val diamonds: Long) : (ProfileResponse) -> ProfileResponse {

    override fun invoke(t: ProfileResponse): ProfileResponse {
        // Replaces the diamonds with the given balance; other fields are copied unchanged.
        return t.copy(diamonds = diamonds)
    }
}
