/*
 * Immutable pair that bundles an announcement's info with the broker event that carried it, so
 * both travel downstream as one value.
 */
package app.live.event.message;

import com.galtedor.bora.api.client.model.AnnouncementInfo;
import com.galtedor.bora.api.client.model.LiveRoomAnnouncementBrokerEvent;

public final class AnnouncementEvent {
  public final AnnouncementInfo announcement;
  public final LiveRoomAnnouncementBrokerEvent event;

  public AnnouncementEvent(AnnouncementInfo announcement, LiveRoomAnnouncementBrokerEvent event) {
    this.announcement = announcement;
    this.event = event;
  }
}
