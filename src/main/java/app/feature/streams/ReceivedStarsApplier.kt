package app.feature.streams

import com.galtedor.bora.api.client.model.ProfileResponse

class ReceivedStarsApplier (private val receivedStars: Long) : (ProfileResponse) -> ProfileResponse {

    override fun invoke(t: ProfileResponse): ProfileResponse {
        // Replaces stars with the given count; other fields are copied unchanged.
        return t.copy(stars = receivedStars)
    }
}
