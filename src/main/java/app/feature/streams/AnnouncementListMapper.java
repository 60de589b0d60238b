package app.feature.streams;

import com.galtedor.bora.api.client.model.AnnouncementInfoList;

/**
 * Maps an AnnouncementInfoList to its announcement list; null input throws.
 */
public final class AnnouncementListMapper<T, R> implements q3.a.d0.j_2<T, R> {

  public static final AnnouncementListMapper INSTANCE = new AnnouncementListMapper<>();

  @SuppressWarnings("unchecked")
  @Override
  public R apply(T it) {
    if (it == null) {
      j2.y.d.i.j("it");
      throw null;
    }
    return (R) ((AnnouncementInfoList) it).getAnnouncements();
  }
}
