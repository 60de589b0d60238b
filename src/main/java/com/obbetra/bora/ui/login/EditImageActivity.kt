package com.obbetra.bora.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import app.activity.BaseInjectActivity
import app.ui.binding.ImageCropBinding
import com.obbetra.bora.R
import com.obbetra.bora.base.app.injectView
import unnamed.EditImageClickListener
import java.io.File
import java.io.FileOutputStream

/**
 * Crops and turns a picked picture. The result (RESULT_OK) carries the path of the saved JPEG
 * under "resultFilePath"; a picture that cannot be read ends the screen with RESULT_CANCELED.
 */
class EditImageActivity : BaseInjectActivity() {
    val binding: ImageCropBinding by injectView(R.layout.activity_edit_image)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bitmap = intent.getParcelableExtra<Uri>(EXTRA_IMAGE_URI)?.let { uri ->
            runCatching { contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }.getOrNull()
        }
        if (bitmap == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        binding.cropImageView.setImageBitmap(bitmap)
        // ok_button saves the crop; left_rotate_button and right_rotate_button turn the picture.
        binding.confirmButton.setOnClickListener(EditImageClickListener(0, this))
        binding.cancelButton.setOnClickListener(EditImageClickListener(1, binding))
        binding.rotateButton.setOnClickListener(EditImageClickListener(2, binding))
    }

    companion object {
        const val EXTRA_IMAGE_URI = "imageUri"
        const val EXTRA_RESULT_FILE_PATH = "resultFilePath"

        @JvmStatic
        fun newIntent(context: Context, uri: Uri): Intent =
            Intent(context, EditImageActivity::class.java).putExtra(EXTRA_IMAGE_URI, uri)

        /** Saves the cropped picture as a JPEG in the cache and returns its path to the caller. */
        @JvmStatic
        fun loadImage(activity: EditImageActivity) {
            val cropped = activity.binding.cropImageView.croppedImage ?: return
            val file = File(activity.cacheDir, "profile_${System.currentTimeMillis()}.jpg")
            FileOutputStream(file).use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            activity.setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_RESULT_FILE_PATH, file.absolutePath))
            activity.finish()
        }
    }
}
