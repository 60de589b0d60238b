/*
 * Sends the given stream string to the live room API as a stream report for the presenter's room,
 * and returns the server's publisher slot status.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomPublisherStreamReportRequest;
import com.galtedor.bora.api.client.service.LiveRoomApi;

import app.api.ApiService;

import io.reactivex.functions.Function;

public final class StreamReporter implements Function<String, io.reactivex.Single<com.galtedor.bora.api.client.model.LiveRoomPublisherSlotStatusInfo>> {
    public final LiveRoomPresenter2 roomRepository;

    @Override
    public io.reactivex.Single<com.galtedor.bora.api.client.model.LiveRoomPublisherSlotStatusInfo> apply(String obj) {
        String str = (String) obj;
        LiveRoomPublisherStreamReportRequest liveRoomPublisherStreamReportRequest = new LiveRoomPublisherStreamReportRequest(str);
        // roomId is read from the presenter each time apply runs, so a later emission reports
        // against whatever room the presenter then holds.
        return ApiService.INSTANCE.get(LiveRoomApi.class).reportLiveStream(this.roomRepository.roomId, liveRoomPublisherStreamReportRequest);
    }

    public StreamReporter(LiveRoomPresenter2 liveRoomPresenter2) {
        this.roomRepository = liveRoomPresenter2;
    }
}
