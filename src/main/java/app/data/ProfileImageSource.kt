/*
 * Wraps one Fresco decode in an Rx Single. subscribe builds the request and starts the fetch, then
 * ties disposal to closing the data source and listens for the result. Callbacks run on the thread
 * where Fresco finishes, so the Single emits there.
 */
package app.data

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.facebook.imagepipeline.request.Postprocessor
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Loads the image at url through Fresco and emits a copy of its bitmap (resized to width x height
 * when resize is set); a failed load ends in an error.
 */
class ProfileImageSource(
    private val url: String,
    private val width: Int,
    private val height: Int,
    private val context: Context,
    private val resize: Boolean,
    private val postprocessor: Postprocessor?
) : SingleOnSubscribe<Bitmap> {

    override fun subscribe(emitter: SingleEmitter<Bitmap>) {
        val builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
        if (resize) {
            // Without resize the image decodes at full size, and width and height go unused.
            builder.resizeOptions = ResizeOptions(width, height)
        }
        // A null postprocessor leaves the decoded image unchanged.
        builder.postprocessor = postprocessor
        val dataSource = Fresco.getImagePipeline().fetchDecodedImage(builder.build(), context)
        // Disposing the Single closes the data source, which cancels a fetch that is still
        // running.
        emitter.setCancellable { dataSource.close() }
        dataSource.subscribe(object : BaseBitmapDataSubscriber() {
            override fun onNewResultImpl(bitmap: Bitmap?) {
                if (bitmap != null) {
                    // Copied because the bitmap handed to this callback is only valid during it. A
                    // bitmap with no config is copied as ARGB_8888, and the copy is immutable.
                    emitter.onSuccess(bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false))
                } else {
                    emitter.tryOnError(IllegalStateException("no bitmap: $url"))
                }
            }

            override fun onFailureImpl(source: DataSource<CloseableReference<CloseableImage>>) {
                // tryOnError drops an error that comes after disposal instead of passing it to the
                // global error handler.
                emitter.tryOnError(source.failureCause ?: IllegalStateException("load failed: $url"))
            }
        }, CallerThreadExecutor.getInstance())
    }
}
