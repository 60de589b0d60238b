/*
 * A closed set of room requests, each a value class with field-based equals, hashCode and
 * toString. Create carries enter info, join carries a room id and an entry source, and exit
 * carries enter info and an outcome. ExitRequest also works out which confirmation text to show,
 * if any, and the id of the room being left.
 */
package app.ui.common;

import com.obbetra.bora.R;
import com.obbetra.bora.ui.live.model.EnterRoomInfo;
import com.obbetra.bora.ui.main.EnterFrom;

import kotlin.jvm.internal.Intrinsics;

/**
 * A request to create, join or leave a live room.
 */
public abstract class RoomNavigationRequest {
  public RoomNavigationRequest() {
  }

  /** Create request carrying the room's enter info */
  public static final class CreateRequest extends RoomNavigationRequest {
    public final EnterRoomInfo enterInfo;

    public CreateRequest(EnterRoomInfo enterInfo) {
      super();
      this.enterInfo = enterInfo;
    }

    /**
     * Two requests are equal when they are the same object or their enter infos are equal;
     * Intrinsics.areEqual counts two nulls as equal.
     */
    @Override public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof CreateRequest) {
          CreateRequest other = (CreateRequest) o;
          if (!Intrinsics.areEqual(enterInfo, other.enterInfo)) return false;
        } else {
          return false;
        }
      }
      return true;
    }

    @Override public int hashCode() {
      EnterRoomInfo enterInfo = this.enterInfo;
      // A null enterInfo hashes as 0, which matches equals treating two nulls as equal.
      return enterInfo != null ? enterInfo.hashCode() : 0;
    }

    @Override public String toString() {
      return new StringBuilder("Create(enterInfo=").append(enterInfo).append(")")
          .toString();
    }
  }

  /** Join the live with the given ID, entered from the given source */
  public static final class JoinRequest extends RoomNavigationRequest {
    public final long roomId;
    public final EnterFrom from;

    public JoinRequest(long roomId, EnterFrom from) {
      super();
      this.roomId = roomId;
      this.from = from;
    }

    @Override public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof JoinRequest) {
          JoinRequest other = (JoinRequest) o;
          if (roomId != other.roomId || !Intrinsics.areEqual(from, other.from)) return false;
        } else {
          return false;
        }
      }
      return true;
    }

    @Override public int hashCode() {
      // The hash is roomId's hash times 31 plus the source's hash; for example, roomId 5 with a
      // null source gives 5 * 31 + 0 = 155.
      int result = Long.hashCode(roomId) * 31;
      EnterFrom from = this.from;
      return result + (from != null ? from.hashCode() : 0);
    }

    @Override public String toString() {
      return new StringBuilder("Join(roomId=").append(roomId).append(", from=").append(from).append(")")
          .toString();
    }
  }

  /** Leave the live described by enterInfo, for the given reason */
  public static final class ExitRequest extends RoomNavigationRequest {
    public final EnterRoomInfo enterInfo;
    public final EntryOutcome reason;

    public ExitRequest(EnterRoomInfo enterInfo, EntryOutcome reason) {
      super();
      // Unlike the other requests, both fields are checked for null here, so getConfirmMessageRes
      // and getRoomId can dereference them.
      Intrinsics.checkNotNullParameter(enterInfo, "enterInfo");
      Intrinsics.checkNotNullParameter(reason, "reason");
      this.enterInfo = enterInfo;
      this.reason = reason;
    }

    /** Confirmation message to show before leaving, or null if none is needed */
    public final Integer getConfirmMessageRes() {
      EntryOutcome outcome = reason;
      // No confirmation is needed when the outcome's flag is false or the outcome is
      // EntryDismissed.
      if (outcome.flag && !(outcome instanceof EntryOutcome.EntryDismissed)) {
        if (outcome instanceof EntryOutcome.EntryFlagged) {
          // Hosts are asked to confirm finishing the live, and other users to confirm leaving it.
          return enterInfo.isHost ? R.string.confirm_finish_live : R.string.confirm_leave_live;
        }
        if (outcome instanceof EntryOutcome.EntryAccepted) {
          // An accepted outcome uses the finish-and-join wording, which has a separate host
          // variant.
          return enterInfo.isHost ? R.string.confirm_finish_live_and_join_host
              : R.string.confirm_finish_live_and_join;
        }
      }
      // Also reached for any flagged outcome subtype other than EntryFlagged and EntryAccepted.
      return null;
    }

    public final long getRoomId() {
      return enterInfo.roomInfo.getRoomId();
    }

    @Override public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof ExitRequest) {
          ExitRequest other = (ExitRequest) o;
          if (!Intrinsics.areEqual(enterInfo, other.enterInfo) || !Intrinsics.areEqual(
              reason, other.reason)) {
            return false;
          }
        } else {
          return false;
        }
      }
      return true;
    }

    @Override public int hashCode() {
      EnterRoomInfo enterInfo = this.enterInfo;
      // Uses the same scheme as JoinRequest: enterInfo's hash times 31 plus reason's hash, with
      // null counting as 0.
      int result = (enterInfo != null ? enterInfo.hashCode() : 0) * 31;
      EntryOutcome reason = this.reason;
      return result + (reason != null ? reason.hashCode() : 0);
    }

    @Override public String toString() {
      return new StringBuilder("Exit(enterInfo=").append(enterInfo).append(", reason=").append(reason).append(")")
          .toString();
    }
  }
}
