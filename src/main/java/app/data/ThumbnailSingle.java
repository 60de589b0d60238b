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
    public final Integer cornerRadius;
    public final int height;
    public final String url;
    public final int width;

    @Override
    public final void subscribe(final io.reactivex.SingleEmitter<Bitmap> emitter) {
        Uri parse = Uri.parse(this.url);
        com.facebook.imagepipeline.request.ImageRequestBuilder requestBuilder = com.facebook.imagepipeline.request.ImageRequestBuilder.b(parse);
        // The fetch is resized to the target size before decoding.
        requestBuilder.c_3 = new com.facebook.imagepipeline.common.ResizeOptions(this.width, this.height);
        com.facebook.imagepipeline.request.ImageRequest request = requestBuilder.a();
        com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource = j.g.m0.b.a.b.a().a(request, null, com.facebook.imagepipeline.request.ImageRequest.c.FULL_FETCH, null, null);
        com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber subscriber = new com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber() {
            @Override
            public void e(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource2) {
                Throwable failure = dataSource2.c();
                // A failure without a cause still reaches the emitter as NoSuchElementException,
                // so the Single always ends.
                emitter.a(failure == null ? new NoSuchElementException("image fetch failed") : failure);
            }

            @Override
            public void g(Bitmap bitmap) {
                if (bitmap == null) {
                    emitter.a(new NoSuchElementException("bitmap is null"));
                    return;
                }
                // extractThumbnail scales and center-crops to exactly width by height.
                Bitmap extractThumbnail = ThumbnailUtils.extractThumbnail(bitmap, ThumbnailSingle.this.width, ThumbnailSingle.this.height);
                Resources resources = ThumbnailSingle.this.context.getResources();
                androidx.core.graphics.drawable.RoundedBitmapDrawable roundedDrawable = new androidx.core.graphics.drawable.RoundedBitmapDrawable(resources, extractThumbnail);
                if (ThumbnailSingle.this.circular) {
                    // Make the drawable circular: radius is half of the shorter bitmap side
                    roundedDrawable.k = true;
                    roundedDrawable.j = true;
                    roundedDrawable.g = Math.min(roundedDrawable.m, roundedDrawable.l) / 2;
                    roundedDrawable.d.setShader(roundedDrawable.e);
                    roundedDrawable.invalidateSelf();
                } else {
                    Integer num = ThumbnailSingle.this.cornerRadius;
                    // A null corner radius gives square corners.
                    roundedDrawable.b(num != null ? num.intValue() : 0.0f);
                }
                if (extractThumbnail.getWidth() < ThumbnailSingle.this.width || extractThumbnail.getHeight() < ThumbnailSingle.this.height) {
                    emitter.onSuccess(j.h.a.d.f.n.t.b.W1(roundedDrawable, ThumbnailSingle.this.width, ThumbnailSingle.this.height));
                } else {
                    Bitmap result;
                    // Exact class check: subclasses of BitmapDrawable, rounded ones included, take
                    // the drawing path.
                    if (roundedDrawable.getClass() == BitmapDrawable.class) {
                        result = ((BitmapDrawable) (Object) roundedDrawable).getBitmap();
                    } else {
                        result = j.h.a.d.f.n.t.b.W1(roundedDrawable, roundedDrawable.getIntrinsicWidth(), roundedDrawable.getIntrinsicHeight());
                    }
                    emitter.onSuccess(result);
                }
            }
        };
        io.reactivex.Scheduler ioScheduler = io.reactivex.schedulers.Schedulers.c;
        // Callbacks run on the io scheduler, not the caller's thread.
        dataSource.g(subscriber, new ExecutorAdapter(ioScheduler));
        // The data source is wrapped in CloseDataSourceAction, whose run closes it.
        emitter.f(j.h.a.d.f.n.t.b.l0(new CloseDataSourceAction(dataSource)));
    }

    public ThumbnailSingle(String str, int i, int i2, Context context, boolean z, Integer num) {
        this.url = str;
        this.width = i;
        this.height = i2;
        this.context = context;
        this.circular = z;
        this.cornerRadius = num;
    }
}
