/*
 * Fetches an image through the Fresco pipeline as an RxJava Single and emits a Bitmap cut to the
 * requested width and height, with a circle or rounded corners. subscribe builds a resized request
 * and attaches a bitmap subscriber whose callbacks run on an executor made from the io scheduler.
 * It also ties disposal of the Single to closing the data source. On success the decoded bitmap is
 * center-cropped, wrapped in a RoundedBitmapDrawable and drawn back into a Bitmap. A fetch failure
 * or a null bitmap ends the Single with an error.
 */
package app.data;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;

import app.face.rx.ExecutorAdapter;

import java.util.NoSuchElementException;

public final class ThumbnailSingle<T> implements io.reactivex.SingleOnSubscribe<Bitmap> {
    public final Context context;
    public final boolean circular;
    /**
     * Used only when circular is false; null gives square corners.
     */
    public final Integer cornerRadius;
    public final int height;
    public final String url;
    public final int width;

    @Override
    public final void subscribe(final io.reactivex.SingleEmitter<Bitmap> emitter) {
        Uri parse = Uri.parse(this.url);
        com.facebook.imagepipeline.request.ImageRequestBuilder requestBuilder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(parse);
        // Resize options let Fresco decode near the target size instead of at full resolution.
        requestBuilder.setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(this.width, this.height));
        com.facebook.imagepipeline.request.ImageRequest request = requestBuilder.build();
        com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(request, null, com.facebook.imagepipeline.request.ImageRequest.RequestLevel.FULL_FETCH);
        com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber subscriber = new com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber() {
            @Override
            public void onFailureImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource2) {
                Throwable failure = dataSource2.getFailureCause();
                // Falls back to a NoSuchElementException when Fresco reports no cause, so onError
                // never receives null.
                emitter.onError(failure == null ? new NoSuchElementException("image fetch failed") : failure);
            }

            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                if (bitmap == null) {
                    emitter.onError(new NoSuchElementException("bitmap is null"));
                    return;
                }
                // extractThumbnail scales and center-crops the bitmap to width by height.
                Bitmap extractThumbnail = ThumbnailUtils.extractThumbnail(bitmap, ThumbnailSingle.this.width, ThumbnailSingle.this.height);
                Resources resources = ThumbnailSingle.this.context.getResources();
                androidx.core.graphics.drawable.RoundedBitmapDrawable roundedDrawable = androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(resources, extractThumbnail);
                if (ThumbnailSingle.this.circular) {
                    // Make the drawable circular: radius is half of the shorter bitmap side
                    roundedDrawable.setCircular(true);
                } else {
                    Integer num = ThumbnailSingle.this.cornerRadius;
                    roundedDrawable.setCornerRadius(num != null ? num.intValue() : 0.0f);
                }
                // If either side came out smaller than requested, the drawable is drawn at the
                // requested size: an 80 by 100 thumbnail for a 100 by 100 request is drawn at 100
                // by 100. Otherwise it is drawn at the drawable's intrinsic size.
                if (extractThumbnail.getWidth() < ThumbnailSingle.this.width || extractThumbnail.getHeight() < ThumbnailSingle.this.height) {
                    emitter.onSuccess(androidx.core.graphics.drawable.DrawableKt.toBitmap(roundedDrawable, ThumbnailSingle.this.width, ThumbnailSingle.this.height, null));
                } else {
                    emitter.onSuccess(androidx.core.graphics.drawable.DrawableKt.toBitmap(roundedDrawable, roundedDrawable.getIntrinsicWidth(), roundedDrawable.getIntrinsicHeight(), null));
                }
            }
        };
        io.reactivex.Scheduler ioScheduler = io.reactivex.schedulers.Schedulers.io();
        dataSource.subscribe(subscriber, new ExecutorAdapter(ioScheduler));
        // Disposing the Single closes the data source, which releases the fetch and its image
        // references.
        emitter.setDisposable(io.reactivex.disposables.Disposables.fromAction(new CloseDataSourceAction(dataSource)));
    }

    /**
     * Arguments are url, width, height, context, circular flag and corner radius, in that order.
     */
    public ThumbnailSingle(String str, int i, int i2, Context context, boolean z, Integer num) {
        this.url = str;
        this.width = i;
        this.height = i2;
        this.context = context;
        this.circular = z;
        this.cornerRadius = num;
    }
}
