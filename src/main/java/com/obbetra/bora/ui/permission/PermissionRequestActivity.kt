/*
 * Asks for the permissions in a PermissionRequest taken from the intent extra "permission_request"
 * and reports RESULT_OK once every listed permission is held. onCreate finishes at once if nothing
 * is missing. Otherwise it either waits for a tap on an action button (showUi) or goes straight to
 * the system request, first showing an alert when a rationale is due. The system answer arrives in
 * onRequestPermissionsResult, which either finishes with RESULT_OK or shows a dialog that can lead
 * to the app details settings screen. The grants are checked again in onActivityResult when that
 * screen returns. The request is stored in PermissionViewModel, and every later step reads the
 * permissions from there.
 */
package com.obbetra.bora.ui.permission

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils

import androidx.lifecycle.ViewModelProvider
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil

import com.obbetra.bora.R
import app.dialog.Dialogs
import app.activity.BaseInjectActivity
import app.data.HtmlUtils
import app.data.PermissionChecker
import app.permission2.PermissionViewModel
import app.ui.binding.PermissionNoticeBinding
import app.ui.lifecycle.model.LifecycleEvent
import shared.helper.android.data.format.common.util.FormatUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class PermissionRequestActivity : BaseInjectActivity() {

    companion object {

        /**
         * Separate request codes let onActivityResult and onRequestPermissionsResult tell the
         * settings round trip apart from the system permission dialog.
         */
        private const val REQUEST_CODE_APP_SETTINGS = 10
        private const val REQUEST_CODE_PERMISSIONS = 1
    }

    /**
     * Built lazily from viewModelFactory, so it is first created when onCreate assigns the
     * request.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(PermissionViewModel::class.java) }
    private lateinit var binding: PermissionNoticeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // A non-null saved state means the activity is being recreated; it then finishes without
        // setting a result and never prompts again.
        if (savedInstanceState != null) {
            Timber.e("savedInstanceState != null")
            finish()
            return
        }

        // The extra is required: the !! throws if the caller did not put a PermissionRequest under
        // this key.
        val request = intent.getParcelableExtra<PermissionRequest>("permission_request")!!

        // An empty permission list counts as fully granted, so the caller gets RESULT_OK without
        // any prompt.
        if(request.permissions.isEmpty() || PermissionChecker.hasAllPermissions(this, request.permissions)){
            setResult(RESULT_OK)
            finish()
            return
        }

        enableImmersiveMode()

        binding = DataBindingUtil.setContentView<PermissionNoticeBinding>(this, R.layout.activity_permission_request).apply {

            setViewModel(this@PermissionRequestActivity.viewModel.apply {

                permissionRequest = request

                // The camera and microphone pending flags are refreshed from the real grant state
                // only when the view model reports isPermissionGranted.
                if (isPermissionGranted) {
                    pendingCamera = PermissionChecker.hasPermission(this@PermissionRequestActivity, cameraNotice.permission)
                    pendingMic = PermissionChecker.hasPermission(this@PermissionRequestActivity, micNotice.permission)
                }
            })
        }

        // With showUi the request waits for a throttled tap on the action button; the message
        // fills the permission_message template with the HTML-formatted permission list.
        if (request.showUi) {
            FormatUtils.setOnThrottleClickListener(binding.actionButton) { requestPermissions() }

            binding.messageView.text = TextUtils.expandTemplate(
                getString(R.string.permission_message),
                HtmlUtils.fromHtml(getString(R.string.string_permissions))
            )
        } else {

            // Without UI, if any permission needs a rationale, an alert with the request text is
            // shown first and its completion opens the app settings; otherwise the system dialog
            // is requested immediately.
            this.viewModel.permissionRequest?.let { permissionRequest->

                val shouldShowRequestPermissionRationale =  permissionRequest.permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(this, it) }

                if(shouldShowRequestPermissionRationale){

                    val message = getString(permissionRequest.requestRes)

                    FormatUtils.bindUntil(Dialogs.`showAlert$default`(this, message, null, false, 0, 28)
                        .observeOn(AndroidSchedulers.mainThread()),
                        observeEvent(LifecycleEvent.DESTROY))
                        .subscribe({

                            openAppSettings()

                        },{ Timber.e(it) })
                }else{
                    requestPermissions()
                }
            }

        }


    }

    /**
     * Re-checks the grants first, because they may have changed since onCreate, for example
     * between button taps. Only the missing case reaches the system dialog under
     * REQUEST_CODE_PERMISSIONS.
     */
    private fun requestPermissions() {
        viewModel.permissionRequest?.let {

            if(PermissionChecker.hasAllPermissions(this, it.permissions)) {
                setResult(Activity.RESULT_OK)
                finish()
            }else{
                ActivityCompat.requestPermissions(this, it.permissions.toTypedArray(), REQUEST_CODE_PERMISSIONS)
            }

        }
    }

    /**
     * Opens the system app-details screen for this package; the return arrives in onActivityResult
     * under REQUEST_CODE_APP_SETTINGS.
     */
    fun openAppSettings() {
        startActivityForResult(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                Uri.fromParts("package", packageName, null)
            ), REQUEST_CODE_APP_SETTINGS
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // resultCode is not consulted here; the grants are re-checked directly, and if some
            // are still missing the activity stays open.
            REQUEST_CODE_APP_SETTINGS -> {
                viewModel.permissionRequest?.let {
                    if (PermissionChecker.hasAllPermissions(this, it.permissions)) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        Timber.e("onRequestPermissionsResult : ${grantResults.toList()}, ${permissions.toList()}")

        // An empty grantResults array, which the platform delivers when the request is
        // interrupted, is ignored.
        if (requestCode == REQUEST_CODE_PERMISSIONS && grantResults.isNotEmpty()) {

            // Success is judged by querying each returned permission again rather than by reading
            // grantResults.
            if (permissions.all { PermissionChecker.hasPermission(this, it) }) {
                setResult(Activity.RESULT_OK)
                finish()
                return
            }else{

                // 거부 권한리스트
                val rejectPermissionLit = grantResults.zip(permissions).filter { it.first == PERMISSION_DENIED }.map { it.second }

                val isPermissionRejected = rejectPermissionLit.isNotEmpty()
                // A permission denied without a rationale can only be granted from the app settings
                val shouldShowSettingDialog = isPermissionRejected && rejectPermissionLit.any { !ActivityCompat.shouldShowRequestPermissionRationale(this, it) }
                // A dialog answer opens settings only when this flag is true; it is read once,
                // before the dialog is shown.
                val showPermissionAlert = viewModel.isPermissionGranted

                this.viewModel.permissionRequest?.let { permissionRequest->

                    val title = getString(permissionRequest.requestRes)

                    // Example: a permission denied with "don't ask again" returns false from
                    // shouldShowRequestPermissionRationale. That picks the confirm dialog with the
                    // settings message, whose Boolean is the user's choice. Otherwise a plain
                    // alert completes as false and never opens settings.
                    val dialog =if (shouldShowSettingDialog) {

                        val msg = getString(R.string.permission_intent_to_setting)

                        Dialogs.`confirm$default`(this, title, null, false, msg, null, 44) as io.reactivex.Single<Boolean>
                    } else {

                        Dialogs.`showAlert$default`(this, title, null, false, 0, 28).toSingleDefault(false)
                    }

                    FormatUtils.bindWithEvent(dialog.observeOn(AndroidSchedulers.mainThread()),
                        observeEvent(LifecycleEvent.DESTROY))

                        .subscribe({ openSetting ->

                            if (showPermissionAlert && openSetting) {

                                openAppSettings()
                            }

                        }, { e -> Timber.e(e) })
                }



            }

        }
    }
}
