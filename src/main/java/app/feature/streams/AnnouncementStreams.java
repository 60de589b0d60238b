/*
 * Holds the shared announcement cache as a static singleton, with one method that clears it and
 * one that reads its current value.
 */
package app.feature.streams;

import com.galtedor.bora.api.client.model.AnnouncementInfo;

import java.util.List;

import app.cache.ManualCache;

public final class AnnouncementStreams {

  public static final AnnouncementStreams INSTANCE = new AnnouncementStreams();

  /**
   * The raw Function1 cast lets a source typed with wildcard lists fit a cache of
   * List<AnnouncementInfo>.
   */
  public static final ManualCache<List<AnnouncementInfo>> announcementStream = new ManualCache<>((kotlin.jvm.functions.Function1) AnnouncementStreamSource.INSTANCE);

  private AnnouncementStreams() {
  }

  public final void refresh() {
    // Only clears the cache; no request is made here.
    announcementStream.clear();
  }

  public final List<AnnouncementInfo> getAnnouncements() {
    return announcementStream.currentValue();
  }
}
