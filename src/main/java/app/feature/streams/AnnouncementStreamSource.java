/*
 * Builds the announcement stream that the announcement cache subscribes to. Each call makes a
 * fresh request to the live-room API and maps the response down to its list of announcements.
 */
package app.feature.streams;

import com.galtedor.bora.api.client.model.AnnouncementInfo;
import com.galtedor.bora.api.client.service.LiveRoomApi;

import java.util.List;

import app.api.ApiClient;

public final class AnnouncementStreamSource extends kotlin.jvm.internal.Lambda<io.reactivex.Observable<List<? extends AnnouncementInfo>>> implements kotlin.jvm.functions.Function1<Boolean, io.reactivex.Observable<List<? extends AnnouncementInfo>>> {

  public static final AnnouncementStreamSource INSTANCE = new AnnouncementStreamSource();

  public AnnouncementStreamSource() {
    super(1);
  }

  @Override
  public io.reactivex.Observable<List<? extends AnnouncementInfo>> invoke(Boolean isLoggedIn) {
    // The login flag is not read, so logged-in and logged-out callers make the same request.
    return ApiClient.createApi(LiveRoomApi.class).listAnnouncements()
        .map(AnnouncementListMapper.INSTANCE)
        .toObservable();
  }
}
