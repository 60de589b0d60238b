package app.data;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;

import app.face.rx.ExecutorAdapter;

import java.util.NoSuchElementException;

public final class ThumbnailSingle<T> implements q3.a.y<Bitmap> {
    public final Context context;
    public final boolean circular;
    public final Integer cornerRadius;
    public final int height;
    public final String url;
    public final int width;

    @Override
    public final void subscribe(final q3.a.w<Bitmap> emitter) {
        Uri parse = Uri.parse(this.url);
        j.g.p0.r.c requestBuilder = j.g.p0.r.c.b(parse);
        // The fetch is resized to the target size before decoding.
        requestBuilder.c_3 = new j.g.p0.e.e(this.width, this.height);
        j.g.p0.r.b request = requestBuilder.a();
        j.g.j0.e<j.g.i0.m.a<j.g.p0.k.c>> dataSource = j.g.m0.b.a.b.a().a(request, null, j.g.p0.r.b.c.FULL_FETCH, null, null);
        j.g.p0.g.c subscriber = new j.g.p0.g.c() {
            @Override
            public void e(j.g.j0.e<j.g.i0.m.a<j.g.p0.k.c>> dataSource2) {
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
                l3.j.l.i.a roundedDrawable = new l3.j.l.i.a(resources, extractThumbnail);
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
        q3.a.u ioScheduler = q3.a.k0.a.c;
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
