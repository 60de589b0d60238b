/*
 * Lets the user edit the name, status and profile image shown on their profile. onCreate first
 * seeds the view model from the intent extras and attaches it to the binding, then installs the
 * click listeners. The back button, photo, badge and container share ModifyProfileClickListener,
 * told apart by codes 0 to 3, while the action button has its own listener. openImageEditor starts
 * EditImageActivity for a result and passes that result to ImagePickResultConsumer.
 * showModifyError turns a failed API call into a toast message.
 */
package com.obbetra.bora.ui.main.mypage

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.activity.ActivityLauncher
import app.activity.BaseInjectActivity
import app.activity.InjectorProvider
import app.api.ApiServiceException
import app.ui.lifecycle.model.LifecycleEvent
import shared.helper.android.data.format.common.util.FormatUtils
import app.activity.ActivityResult
import app.profile.premium.ImagePickResultConsumer
import app.profile.premium.ProfileImageUriInvoker
import app.profile.premium.UserProfileState as ModifyProfileViewModel
import app.profile.premium.ModifyProfileClickListener as ActionButtonClickListener
import unnamed.ModifyProfileClickListener
import io.reactivex.Single
import com.galtedor.bora.api.client.model.ApiErrorResponse
import com.galtedor.bora.api.client.model.FieldError
import com.obbetra.bora.R
import app.ui.binding.ChatComposerBinding as ActivityModifyProfileBinding
import com.obbetra.bora.ui.login.EditImageActivity
import com.obbetra.bora.ui.login.ImageSelectHelper
import java.io.File

/**
 * Modify the Name, Status and profile image that will be shown to profile.
 */
class ModifyProfileActivity : BaseInjectActivity() {

    val binding: ActivityModifyProfileBinding by lazy(InjectorProvider(this, R.layout.activity_modify_profile) as () -> ActivityModifyProfileBinding)
    /**
     * Owned by this activity's ViewModelStore and created through the inherited viewModelFactory.
     */
    val viewModel: ModifyProfileViewModel by lazy { ViewModelProvider(this, viewModelFactory).get(ModifyProfileViewModel::class.java) }
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var photoFile: File

    /**
     * Created on first use, with a lifecycle that ends at DESTROY.
     */
    val imageSelectHelper: ImageSelectHelper by lazy {
        ImageSelectHelper(this, contentResolver, ProfileImageUriInvoker(this), lifecycleFor(LifecycleEvent.DESTROY))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before initViews so the binding already holds the seeded view model.
        initViewModel()
        initViews()
    }

    private fun initViewModel() {
        viewModel.run {
            // getStringExtra returns null for any extra the caller did not supply.
            username = intent.getStringExtra(EXTRA_USER_NAME)
            status = intent.getStringExtra(EXTRA_STATUS)
            setProfileImageUrl(intent.getStringExtra(EXTRA_PROFILE_IMAGE_URL))
        }
        binding.setViewModel(viewModel)
    }

    private fun initViews() {
        binding.includedLayout.backView.setOnClickListener(ModifyProfileClickListener(0, this))
        val listener = ActionButtonClickListener(this)
        binding.actionButton.setOnClickListener(listener)
        binding.photo.setOnClickListener(ModifyProfileClickListener(1, this))
        binding.badgeImage.setOnClickListener(ModifyProfileClickListener(2, this))
        binding.container.setOnClickListener(ModifyProfileClickListener(3, this))
    }

    // Opens the image editor; the edited image is handled by the result consumer.
    fun openImageEditor(uri: Uri) {
        val intent = EditImageActivity.newIntent(this, uri)
        (ActivityLauncher.startForResult(ActivityLauncher.create(this), intent, null, null, 6) as Single<ActivityResult>)
                .subscribe(ImagePickResultConsumer<ActivityResult>(this))
    }

    fun showModifyError(error: ApiServiceException) {
        // Localized separator used to join the banned words into one readable list.
        val separator = getString(R.string.comma_for_list_separator)
        val bannedWords = error.formatBannedWords(separator)
        // Banned words take priority over every other error. Only without them is code 11000
        // checked: a maximum-length error on displayName gives the name-too-long message. A length
        // error only on another field, or any other code, falls back to the generic failure text.
        val errorMessage = if (bannedWords.isNotEmpty()) {
            getString(R.string.contains_banned_words_common, bannedWords)
        } else {
            val errorResponse: ApiErrorResponse? = error.errorResponse
            if (errorResponse != null && 11000 == errorResponse.code) {
                val fieldErrors: List<FieldError> = error.getErrorsByCode("hakuna.error.maximum.length.exceeded")
                val nameTooLong = fieldErrors.any { it.field == "displayName" }
                getString(if (nameTooLong) R.string.error_user_name_is_too_long else R.string.failed_to_modify_profile)
            } else {
                getString(R.string.failed_to_modify_profile)
            }
        }
        FormatUtils.showToast(this, errorMessage)
    }

    companion object {
        const val EXTRA_USER_NAME = "username"
        const val EXTRA_STATUS = "status"
        const val EXTRA_PROFILE_IMAGE_URL = "profileImageUrl"
    }
}
