/*
 * Saves the profile edits of ModifyProfileActivity when a view is clicked. An optional photo
 * upload runs first, and its URL, or an empty value, feeds the profile update request. Results
 * arrive on the main thread, bound to an event that fires on activity destroy or when the progress
 * dialog ends. On success the updated profile goes back to the caller as a RESULT_OK extra and the
 * activity finishes; API errors go to showModifyError, and other failures cancel and finish.
 */
package app.profile.premium

import android.app.Activity
import android.content.Intent
import android.view.View
import app.api.ApiClient
import app.api.ApiServiceException
import app.dialog.Dialogs
import app.data.optional.Optional
import app.ui.lifecycle.model.LifecycleEvent
import shared.helper.android.data.format.common.util.FormatUtils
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
            // If reading photoFile throws or gives null, no upload happens and the chain starts
            // from an empty Optional, so profileImageUrl ends up null.
            val imageUpload = runCatching { photoFile }.getOrNull()?.let {
                ApiClient.createApi(ImageApi::class.java)
                    .uploadImage(FormatUtils.imagePart(it, "image"))
                    .map(ImageUrlMapper)
            } ?: Single.just(Optional.EMPTY as Optional<String?>)

            // Name and status are trimmed before sending, so leading and trailing spaces never
            // reach the server.
            val updateProfile = imageUpload
                .flatMap { profileImageUrl ->
                    val request = ProfileUpdateRequest(
                        displayName = viewModel.username.trim(),
                        status = viewModel.status.trim(),
                        profileImageUrl = profileImageUrl.value
                    )
                    ApiClient.createApi(UserApi::class.java).updateMyProfile(request)
                }
                .observeOn(AndroidSchedulers.mainThread())

            // Ends on destroy or when the progress dialog goes away.
            val untilDestroyOrDismiss = Observable.ambArray(
                lifecycleFor(LifecycleEvent.DESTROY),
                Dialogs.showProgress<Any>(this, getString(R.string.processing), false)
            )

            // Observable.ambArray mirrors whichever of the lifecycle event and the dialog source
            // emits first.
            FormatUtils.bindWithEvent(updateProfile, untilDestroyOrDismiss)
                .subscribe(
                    { response: ProfileResponse ->
                        Intent().apply { putExtra("modifiedProfile", response) }
                            .also { intent ->
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            }
                    },
                    { t ->
                        when (t) {
                            is ApiServiceException ->
                                showModifyError(t)
                            else -> {
                                // A CancellationException shows no toast, but the activity still
                                // reports RESULT_CANCELED and finishes.
                                if (t !is CancellationException) {
                                    FormatUtils.showToast(this, R.string.failed_to_modify_profile)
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
     * Wraps the uploaded URL in the same Optional type as the no-photo branch, so both feed the
     * same flatMap.
     */
    private object ImageUrlMapper : Function<ImageUploadResponse, Optional<String?>> {
        override fun apply(t: ImageUploadResponse): Optional<String?> =
            Optional.of(t.url)
    }
}
