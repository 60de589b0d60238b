/*
 * Closed set of outcomes for an attempt to enter a room, each with a boolean flag. EntryAccepted
 * is the only subtype that sets the flag to true and carries a JoinRequest for the target room.
 * EntryDismissed and EntryRejected are shared singletons with the flag false, and EntryFlagged
 * lets the caller choose the flag.
 */
package app.ui.common;

import com.obbetra.bora.ui.main.EnterFrom;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class EntryOutcome {

    public final boolean flag;

    public EntryOutcome(boolean flag, DefaultConstructorMarker marker) {
        this.flag = flag;
    }

    public static final class EntryFlagged extends EntryOutcome {
        public EntryFlagged(boolean flag) {
            super(flag, null);
        }
    }

    public static final class EntryDismissed extends EntryOutcome {
        public static final EntryOutcome.EntryDismissed INSTANCE = new EntryOutcome.EntryDismissed();

        public EntryDismissed() {
            super(false, null);
        }
    }

    public static final class EntryRejected extends EntryOutcome {
        public static final EntryOutcome.EntryRejected INSTANCE = new EntryOutcome.EntryRejected();

        public EntryRejected() {
            super(false, null);
        }
    }

    public static final class EntryAccepted extends EntryOutcome {
        public final RoomNavigationRequest.JoinRequest joinRequest;

        /**
         * The JoinRequest is built up front, so JoinRoomMapper can read it when an exit is meant
         * to lead into this room.
         */
        public EntryAccepted(long roomId, EnterFrom from) {
            super(true, null);
            joinRequest = new RoomNavigationRequest.JoinRequest(roomId, from);
        }
    }
}
