/*
 * Takes an announcement-list response and returns its list of announcements; it serves as the
 * RxJava mapping step for the announcement request.
 */
package app.feature.streams;

import com.galtedor.bora.api.client.model.AnnouncementInfoList;

public final class AnnouncementListMapper<T, R> implements io.reactivex.functions.Function<T, R> {

  public static final AnnouncementListMapper INSTANCE = new AnnouncementListMapper<>();

  @SuppressWarnings("unchecked")
  @Override
  public R apply(T it) {
    // A null input fails in the Kotlin null check before the cast is reached.
    if (it == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    return (R) ((AnnouncementInfoList) it).getAnnouncements();
  }
}
