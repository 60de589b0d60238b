package app.profile.premium

import android.app.Activity
import android.content.Intent
import android.view.View
import app.api.ApiClient
import app.api.ApiServiceException
import app.dialog.Dialogs
import app.data.optional.Optional
import app.ui.lifecycle.LifecycleEvent
import com.galtedor.bora.api.client.model.ImageUploadResponse
import com.galtedor.bora.api.client.model.ProfileResponse
import com.galtedor.bora.api.client.model.ProfileUpdateRequest
import com.galtedor.bora.api.client.service.ImageApi
import com.galtedor.bora.api.client.service.UserApi
import com.obbetra.bora.R
import com.obbetra.bora.ui.main.mypage.ModifyProfileActivity
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import java.util.concurrent.CancellationException

internal class ModifyProfileClickListener(
    private val activity: ModifyProfileActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.run {
            // Without a new picture file no upload runs, and an empty Optional stands in for the
            // image URL.
            val imageUpload = newProfilePictureFile?.let {
                ApiClient.createApi(ImageApi::class.java)
                    .uploadImage(j.h.a.d.f.n.t.b.Y1(it, "image"))
                    .map(ImageUrlMapper)
            } ?: Single.just(Optional.EMPTY)

            // The profile update starts only after the upload succeeds; an upload failure skips it
            // and goes to the error handler.
            val updateProfile = imageUpload
                .flatMap { profileImageUrl ->
                    val request = ProfileUpdateRequest(
                        displayName = viewModel.getDisplayName().trim(),
                        idToRecommend = viewModel.getIdToRecommend().trim(),
                        profileImageUrl = profileImageUrl.value
                    )
                    ApiClient.createApi(UserApi::class.java).updateMyProfile(request)
                }
                .observeOn(AndroidSchedulers.mainThread())

            // Ends on destroy or when the progress dialog goes away.
            val untilDestroyOrDismiss = Observable.ambArray(
                lifecycleFor(LifecycleEvent.DESTROY),
                Dialogs.showProgress(this, getString(R.string.processing), false)
            )

            // Server errors leave the screen open for showUpdateError; any other failure closes it
            // with RESULT_CANCELED.
            j.h.a.d.f.n.t.b.U1(updateProfile, untilDestroyOrDismiss)
                .subscribe(
                    { response: ProfileResponse ->
                        Intent().apply { putExtra("modifiedProfile", response) }
                            .also { intent ->
                                setResult(Activity.RESULT_OK, intent)
                                // The caller receives the updated profile under the extra
                                // modifiedProfile.
                                finish()
                            }
                    },
                    { t ->
                        when (t) {
                            is ApiServiceException ->
                                showUpdateError(t)
                            else -> {
                                // A cancellation shows no message but still closes the screen as
                                // cancelled.
                                if (t !is CancellationException) {
                                    j.h.a.d.f.n.t.b.M1(this, R.string.failed_to_modify_profile, 0, 2)
                                }
                                setResult(Activity.RESULT_CANCELED)
                                finish()
                            }
                        }
                    }
                )
        }
    }

    /**
     * Wraps the uploaded URL so both branches yield the same Optional type.
     */
    private object ImageUrlMapper : Function<ImageUploadResponse, Optional<String?>> {
        override fun apply(t: ImageUploadResponse): Optional<String?> =
            Optional.of(t.url)
    }
}
