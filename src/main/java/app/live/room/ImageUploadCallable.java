/*
 * Produces, when called, the stream that files an abuse report with an optional screenshot. A
 * present bitmap is scaled, saved as a temporary JPEG file and uploaded, and the upload result
 * then flows through the request mapper and the sender. Both the mapper and the sender receive
 * this callable, and through it the held fragment mapper and the Optional.
 */
package app.live.room;

import android.graphics.Bitmap;

import app.databinding.VideoSizeConfig;
import app.data.TempFiles;
import app.data.optional.Optional;

import com.obbetra.bora.ui.live.LiveRoomFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import shared.helper.android.data.format.common.util.FormatUtils;

public final class ImageUploadCallable<V> implements Callable {
    public final ReportScreenshotMapper mapper;
    public final Optional result;

    public ImageUploadCallable(ReportScreenshotMapper reportScreenshotMapper, Optional optional) {
        this.mapper = reportScreenshotMapper;
        this.result = optional;
    }

    // Scales the bitmap, writes it to a temporary JPEG and uploads it;
    // without a bitmap, or when memory runs out, an empty result is mapped instead.
    @Override
    public Object call() throws IOException {
        File file = null;
        if (this.result.isPresent()) {
            try {
                // Scaling fixes the image to VideoSizeConfig.DEFAULT_SIZE whatever the source
                // bitmap's size. The scaled copy is recycled once compressed, because only its
                // bytes are needed after that.
                Bitmap createScaledBitmap = Bitmap.createScaledBitmap((Bitmap) this.result.get(), VideoSizeConfig.DEFAULT_SIZE.getWidth(), VideoSizeConfig.DEFAULT_SIZE.getHeight(), true);
                ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                // Compresses to JPEG at quality 75 on the 0 to 100 scale into memory first, so the
                // file is written in one step.
                createScaledBitmap.compress(Bitmap.CompressFormat.JPEG, 75, byteStream);
                createScaledBitmap.recycle();
                file = TempFiles.createTempFile("jpg");
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                Throwable th = null;
                try {
                    byteStream.writeTo(fileOutputStream);
                } catch (Throwable e) {
                    th = e;
                    throw e;
                } finally {
                    // closeFinally closes the stream. When a write has failed, any failure during
                    // close is added as suppressed to that error, so the original error is the one
                    // rethrown.
                    kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
                }
            } catch (OutOfMemoryError e) {
                // An OutOfMemoryError at any step drops the file, so the report goes out without
                // an image. An IOException is not caught and escapes call.
                timber.log.Timber.Tree tree = timber.log.Timber.asTree();
                file = null;
            }
        }
        if (file != null) {
            return LiveRoomFragment.liveViewModelOf(this.mapper.fragment).imageApi.uploadImage(FormatUtils.imagePart(file, "image")).map(ImageUploadMapper.INSTANCE)
                    .map(new AbuseReportRequestMapper<>(this)).flatMapMaybe(new AbuseReportSender<>(this));
        }
        return io.reactivex.Single.just(Optional.Companion.ofNullable(null)).map(new AbuseReportRequestMapper<>(this)).flatMapMaybe(new AbuseReportSender<>(this));
    }
}
