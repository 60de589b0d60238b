/*
 * Value types for the outcome of a room request: a successful enter, a successful exit or an
 * error, each holding the request that produced it. All three compare and hash by both of their
 * fields and print them, so equal outcomes of equal requests compare equal.
 */
package app.ui.common;

import com.obbetra.bora.ui.live.model.EnterRoomInfo;

import kotlin.jvm.internal.Intrinsics;

public abstract class RoomNavigationResult {
  public RoomNavigationResult() {
  }

  /** A live was entered successfully */
  public static final class EnterResult extends RoomNavigationResult {
    public final EnterRoomInfo enterRoomInfo;
    public final RoomNavigationRequest request;

    /**
     * request has the general request type, so both create and join outcomes fit; only
     * enterRoomInfo is checked for null.
     */
    public EnterResult(EnterRoomInfo enterRoomInfo, 
        RoomNavigationRequest request) {
      super();
      Intrinsics.checkNotNullParameter(enterRoomInfo, "enterRoomInfo");
      this.enterRoomInfo = enterRoomInfo;
      this.request = request;
    }

    @Override public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof EnterResult) {
          EnterResult other = (EnterResult) o;
          // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on its first
          // argument.
          if (!Intrinsics.areEqual(enterRoomInfo, other.enterRoomInfo) || !Intrinsics.areEqual(request, other.request)) {
            return false;
          }
        } else {
          return false;
        }
      }
      return true;
    }

    /**
     * The hash is enterRoomInfo's hash times 31 plus the request's hash, with null as 0; for
     * example, hashes 2 and 7 give 2 * 31 + 7 = 69.
     */
    @Override public int hashCode() {
      EnterRoomInfo enterRoomInfo = this.enterRoomInfo;
      int result = (enterRoomInfo != null ? enterRoomInfo.hashCode() : 0) * 31;
      RoomNavigationRequest req = request;
      return result + (req != null ? req.hashCode() : 0);
    }

    @Override public String toString() {
      return new StringBuilder("Enter(enterRoomInfo=").append(enterRoomInfo).append(", request=")
          .append(request).append(")")
          .toString();
    }
  }

  /** User left the live successfully */
  public static final class ExitResult extends RoomNavigationResult {
    public final EnterRoomInfo enterRoomInfo;
    /**
     * The type is narrowed to ExitRequest, so an exit outcome can only point back to a leave
     * request.
     */
    public final RoomNavigationRequest.ExitRequest request;

    public ExitResult(EnterRoomInfo enterRoomInfo,
        RoomNavigationRequest.ExitRequest request) {
      super();
      Intrinsics.checkNotNullParameter(enterRoomInfo, "enterRoomInfo");
      this.enterRoomInfo = enterRoomInfo;
      this.request = request;
    }

    @Override public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof ExitResult) {
          ExitResult other = (ExitResult) o;
          if (!Intrinsics.areEqual(enterRoomInfo, other.enterRoomInfo) || !Intrinsics.areEqual(request, other.request)) {
            return false;
          }
        } else {
          return false;
        }
      }
      return true;
    }

    @Override public int hashCode() {
      EnterRoomInfo enterRoomInfo = this.enterRoomInfo;
      int result = (enterRoomInfo != null ? enterRoomInfo.hashCode() : 0) * 31;
      RoomNavigationRequest.ExitRequest req = request;
      return result + (req != null ? req.hashCode() : 0);
    }

    @Override public String toString() {
      return new StringBuilder("Exit(enterRoomInfo=").append(enterRoomInfo).append(", request=").append(request)
          .append(")")
          .toString();
    }
  }

  /**
   * Holds a failure together with the request that failed; unlike the other two results, neither
   * field is checked for null.
   */
  public static final class ErrorResult extends RoomNavigationResult {
    public final Throwable throwable;
    public final RoomNavigationRequest request;

    public ErrorResult(Throwable throwable,
        RoomNavigationRequest request) {
      super();
      this.throwable = throwable;
      this.request = request;
    }

    @Override public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof ErrorResult) {
          ErrorResult other = (ErrorResult) o;
          // Throwable does not override equals, so unless a subclass does, two error results are
          // equal only when they hold the same exception instance.
          if (!Intrinsics.areEqual(throwable, other.throwable) || !Intrinsics.areEqual(request, other.request)) {
            return false;
          }
        } else {
          return false;
        }
      }
      return true;
    }

    @Override public int hashCode() {
      Throwable throwable = this.throwable;
      // Uses the same times-31 combination as the other results, with null fields hashing as 0.
      int result = (throwable != null ? throwable.hashCode() : 0) * 31;
      RoomNavigationRequest req = request;
      return result + (req != null ? req.hashCode() : 0);
    }

    @Override public String toString() {
      return new StringBuilder("Error(throwable=").append(throwable).append(", request=").append(request)
          .append(")")
          .toString();
    }
  }
}
