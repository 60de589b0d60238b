package com.obbetra.bora.ui.login

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import app.activity.ActivityLauncher
import app.activity.ActivityResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.functions.Functions

/**
 * Lets the user pick a picture from the gallery and hands its Uri to onImageSelected. A cancelled
 * pick, or a picked item that is not an image, hands nothing on; the request ends with
 * destroySignal.
 */
class ImageSelectHelper(
    private val activity: Activity,
    private val contentResolver: ContentResolver,
    private val onImageSelected: (Uri) -> Unit,
    private val destroySignal: Observable<*>
) {
    fun pickImage() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        @Suppress("UNCHECKED_CAST")
        (ActivityLauncher.startForResult(ActivityLauncher.create(activity), intent, null, null, 6) as Single<ActivityResult>)
            .takeUntil(destroySignal.firstOrError())
            .subscribe({ result ->
                val uri = result.data?.data
                if (result.resultCode == Activity.RESULT_OK && uri != null &&
                    contentResolver.getType(uri)?.startsWith("image/") != false) {
                    onImageSelected(uri)
                }
            }, Functions.emptyConsumer())
    }
}
