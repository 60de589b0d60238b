/*
 * Base type for entries in a live room's participant list; each entry carries an int type and a
 * participant record that may be null. getParticipantId reads the id through getParticipant, which
 * subclasses may override. One subclass is built from a guest invitation and takes its participant
 * from that invitation. Two others require a non-null participant and override getParticipant to
 * return their own field.
 */
package app.live.event.message;

import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationInfo;
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LiveRoomParticipant {
  public final int type;

  public LiveRoomParticipant(int type, @Nullable LiveRoomParticipantInfo participant, DefaultConstructorMarker marker) {
    this.type = type;
    this.participant = participant;
  }

  @Nullable
  public LiveRoomParticipantInfo getParticipant() {
    return this.participant;
  }

  @Nullable
  public final String getParticipantId() {
    LiveRoomParticipantInfo info = this.getParticipant();
    return info != null ? info.getParticipantId() : null;
  }

  /**
   * Set by the constructor. Subclasses that redeclare a participant field hide this one, though
   * their constructors store the same reference in both.
   */
  public final LiveRoomParticipantInfo participant;

  public static final class GuestInvitationParticipant extends LiveRoomParticipant {
    public final LiveRoomGuestInvitationInfo invitation;

    public GuestInvitationParticipant(int type, @NotNull LiveRoomGuestInvitationInfo invitation) {
      // The participant passed up is whatever the invitation reports, so it may be null, and
      // getParticipantId then returns null.
      super(type, invitation.getParticipant(), null);
      this.invitation = invitation;
    }
  }

  public static final class ParticipantState extends LiveRoomParticipant {
    @NotNull
    public final LiveRoomParticipantInfo participant;

    @NotNull
    public LiveRoomParticipantInfo getParticipant() {
      return this.participant;
    }

    public ParticipantState(int type, @NotNull LiveRoomParticipantInfo participant) {
      super(type, participant, null);
      this.participant = participant;
    }
  }

  public static final class ParticipantEntry extends LiveRoomParticipant {
    @NotNull
    public final LiveRoomParticipantInfo participant;

    @NotNull
    public LiveRoomParticipantInfo getParticipant() {
      return this.participant;
    }

    public ParticipantEntry(int type, @NotNull LiveRoomParticipantInfo participant) {
      super(type, participant, null);
      this.participant = participant;
    }
  }
}
