package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomAbuseReportRequest;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

/**
 * Sends the abuse report built from the screenshot upload (ImageUploadCallable) and emits the
 * picked reason (what ReportScreenshotMapper's Maybe carries) once the server has taken it; a
 * failed report ends the stream with its error, which the subscriber shows.
 */
public final class AbuseReportSender<T, R> implements Function<Object, MaybeSource<ReportDialogs.ReportReason>> {
    public final ImageUploadCallable callable;

    public AbuseReportSender(ImageUploadCallable callable) {
        this.callable = callable;
    }

    @Override
    public MaybeSource<ReportDialogs.ReportReason> apply(Object o) {
        LiveRoomAbuseReportRequest request = (LiveRoomAbuseReportRequest) o;
        return LiveRoomFragment.liveViewModelOf(this.callable.mapper.fragment).reportApi.reportAbuser(request)
                .toSingleDefault(this.callable.mapper.reason)
                .toMaybe();
    }
}
